/*
 * Links a seek bar to settings().valueFour, storing progress only when the user moved it, and
 * raises revisionFour by one for each progress callback of any origin.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerFour internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        if (fromUser)
            scrollController.settings().valueFour = progress

        scrollController.setRevisionFour(scrollController.revisionFour() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
