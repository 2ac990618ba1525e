/*
 * Writes user-driven progress of its seek bar into settings().valueEleven; every callback,
 * including programmatic progress changes, also lifts revisionEleven by one, so 0 becomes 1.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerEleven internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        if (fromUser)
            scrollController.settings().valueEleven = progress

        scrollController.setRevisionEleven(scrollController.revisionEleven() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
