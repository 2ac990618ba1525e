/*
 * Puts user-chosen progress into settings().valueSeventeen and, on every progress callback
 * regardless of source, raises revisionSeventeen by one, so two callbacks move 0 to 2.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerSeventeen internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        if (fromUser)
            scrollController.settings().valueSeventeen = progress

        scrollController.setRevisionSeventeen(scrollController.revisionSeventeen() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
