package com.pelneza

import android.widget.SeekBar

class SeekBarListenerTwentyFive internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        // only stores the value; no revision counter is bumped here
        if (fromUser)
            // Programmatic setProgress calls neither change the stored value nor trigger anything
            // in this listener.
            scrollController.settings().valueTwentyFive = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
