/*
 * Builds the launcher screen in code: it loads the stored settings, adds one SeekBar per stored
 * slider value to a scrolling column, and starts the lock-screen service with its views not
 * hidden. Each slider gets its own listener object. The order of steps matters: values are read
 * only after initialize, and each listener is attached before its progress is set.
 */
package com.pelneza

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar

/** The launcher screen: a slider for each of the 27 values, and the start of the lock-screen clock. */
class SettingsActivity : Activity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Reads settings.xml only on the shared AppState's first initialize; a recreated activity
        // reuses what is already in memory.
        alwaysscroll.appState.initialize(this)
        val settings = alwaysscroll.appState.settings
        // The values are copied here as plain Ints, so the pairs do not follow later changes to
        // settings.
        val sliders = listOf(
            SeekBarListenerOne() to settings.valueOne, SeekBarListenerTwo() to settings.valueTwo,
            SeekBarListenerThree() to settings.valueThree, SeekBarListenerFour() to settings.valueFour,
            SeekBarListenerFive() to settings.valueFive, SeekBarListenerSix() to settings.valueSix,
            SeekBarListenerSeven() to settings.valueSeven, SeekBarListenerEight() to settings.valueEight,
            SeekBarListenerNine() to settings.valueNine, SeekBarListenerTen() to settings.valueTen,
            SeekBarListenerEleven() to settings.valueEleven, SeekBarListenerTwelve() to settings.valueTwelve,
            SeekBarListenerThirteen() to settings.valueThirteen, SeekBarListenerFourteen() to settings.valueFourteen,
            SeekBarListenerFifteen() to settings.valueFifteen, SeekBarListenerSixteen() to settings.valueSixteen,
            SeekBarListenerSeventeen() to settings.valueSeventeen, SeekBarListenerEighteen() to settings.valueEighteen,
            SeekBarListenerNineteen() to settings.valueNineteen, SeekBarListenerTwenty() to settings.valueTwenty,
            SeekBarListenerTwentyOne() to settings.valueTwentyOne, SeekBarListenerTwentyTwo() to settings.valueTwentyTwo,
            SeekBarListenerTwentyThree() to settings.valueTwentyThree, SeekBarListenerTwentyFour() to settings.valueTwentyFour,
            SeekBarListenerTwentyFive() to settings.valueTwentyFive, SeekBarListenerTwentySix() to settings.valueTwentySix,
            SeekBarListenerTwentySeven() to settings.valueTwentySeven)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        for ((listener, value) in sliders)
        {
            val seekBar = SeekBar(this)
            seekBar.setOnSeekBarChangeListener(listener)
            // Set after the listener, so that this programmatic change counts a revision.
            seekBar.progress = value
            // Children are added in list order, so child n of the column is slider n + 1, as
            // SettingsActivityTest expects.
            column.addView(seekBar)
        }
        val scrollView = ScrollView(this)
        scrollView.addView(column)
        setContentView(scrollView)
        // hidden false lets the lock views show once the service runs.
        OnLock_Service.start(this, false)
    }
}
