/*
 * Copies every progress change of its seek bar into settings().valueNine and then raises
 * revisionNine by one, so a counter at 7 reads 8 afterwards; the user flag plays no part.
 */
package com.pelneza

import android.widget.SeekBar

class SeekBarListenerNine internal constructor() : SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
        // applied whether or not the change came from the user
        scrollController.settings().valueNine = progress

        scrollController.setRevisionNine(scrollController.revisionNine() + 1)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
