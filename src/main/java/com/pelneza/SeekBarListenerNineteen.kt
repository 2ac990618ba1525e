/*
 * Keeps settings().valueNineteen in step with a seek bar's user drags and counts changes in
 * revisionNineteen; a user report equal to the stored value ends the call before anything is
 * counted.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerNineteen internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        if (fromUser && scrollController.settings().valueNineteen == progress)
            return   // unchanged user value: nothing to store or count

        if (fromUser)
            scrollController.settings().valueNineteen = progress

        // Programmatic changes still count here although they store nothing; a user move from 3 to
        // 5 stores 5 and adds one.
        scrollController.setRevisionNineteen(scrollController.revisionNineteen() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
