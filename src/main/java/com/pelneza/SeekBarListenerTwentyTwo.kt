/*
 * Keeps settings().valueTwentyTwo in step with a seek bar's user drags and counts changes in
 * revisionTwentyTwo; a user report equal to the stored value returns early without counting.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerTwentyTwo internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        if (fromUser && scrollController.settings().valueTwentyTwo == progress)
            return   // unchanged user value: nothing to store or count

        if (fromUser)
            scrollController.settings().valueTwentyTwo = progress

        // Programmatic changes still count here although they store nothing; a user move from 8 to
        // 2 stores 2 and adds one.
        scrollController.setRevisionTwentyTwo(scrollController.revisionTwentyTwo() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
