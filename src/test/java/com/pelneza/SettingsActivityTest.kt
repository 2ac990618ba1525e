/*
 * Checks the launcher's sliders, the revision and storage rules of their listeners, and that
 * AppState.initialize delivers both fonts to the widget and to the lock overlay. sliders() builds
 * SettingsActivity, expects it to have started OnLock_Service, and returns the SeekBar column
 * inside its ScrollView. The listener tests pin rules that differ from listener to listener.
 * Settings are reset after each test.
 */
package com.pelneza

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest
{
    private val settings = alwaysscroll.appState.settings
    // A bare SeekBar outside any layout, passed to listeners that are called directly.
    private val seekBar = SeekBar(app())

    @After
    fun tearDown() = resetSettings()

    private fun sliders(): LinearLayout
    {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // nextStartedService also takes the start off the shadow's queue.
        assertEquals(OnLock_Service::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
    }

    @Test
    fun theLauncherShowsTheSlidersAtTheirStoredValues()
    {
        settings.valueThree = 7
        val sliders = sliders()
        assertEquals(27, sliders.childCount)
        // Child 2 is valueThree's slider, set to 7 before the activity read the settings.
        assertEquals(7, (sliders.getChildAt(2) as SeekBar).progress)
        assertEquals(settings.valueTwentySeven, (sliders.getChildAt(26) as SeekBar).progress)
    }

    @Test
    fun aUserMoveStoresAndCountsAProgrammaticOneOnlyCounts()
    {
        val slider = sliders().getChildAt(1) as SeekBar
        val revision = scrollController.revisionTwo()
        // A progress set in code reaches listener two with fromUser false: it counts but leaves
        // valueTwo at 50.
        slider.progress = 20
        assertEquals(revision + 1, scrollController.revisionTwo())
        assertEquals(50, settings.valueTwo)
        // Calling the listener with fromUser true stands for a drag, which stores 30 and counts
        // again.
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 30, true)
        assertEquals(revision + 2, scrollController.revisionTwo())
        assertEquals(30, settings.valueTwo)
    }

    @Test
    fun theListenersOwnRules()
    {
        val nine = scrollController.revisionNine()
        // Unlike listener two, listener nine stores a value set in code.
        SeekBarListenerNine().onProgressChanged(seekBar, 5, false)
        assertEquals(5, settings.valueNine)
        assertEquals(nine + 1, scrollController.revisionNine())

        val nineteen = scrollController.revisionNineteen()
        // A user change to the value already stored counts nothing, here and for twenty-two; a new
        // value counts.
        SeekBarListenerNineteen().onProgressChanged(seekBar, settings.valueNineteen, true)
        assertEquals(nineteen, scrollController.revisionNineteen())
        SeekBarListenerNineteen().onProgressChanged(seekBar, 9, true)
        assertEquals(nineteen + 1, scrollController.revisionNineteen())
        val twentyTwo = scrollController.revisionTwentyTwo()
        SeekBarListenerTwentyTwo().onProgressChanged(seekBar, settings.valueTwentyTwo, true)
        assertEquals(twentyTwo, scrollController.revisionTwentyTwo())

        // Listener twenty-five leaves the value at 50 for a change set in code; twenty-seven
        // stores a user change.
        SeekBarListenerTwentyFive().onProgressChanged(seekBar, 4, false)
        assertEquals(50, settings.valueTwentyFive)
        SeekBarListenerTwentySeven().onProgressChanged(seekBar, 4, true)
        assertEquals(4, settings.valueTwentySeven)
    }

    /** The widget's width tells its font: native graphics measure the text in it. */
    private fun widgetWidth(): Int
    {
        val widgets = shadowOf(AppWidgetManager.getInstance(app()))
        val id = widgets.createWidget(ClockWidgetProvider::class.java, R.layout.clock_widget)
        // Creating the widget runs the provider's update, so the ImageView holds the drawn bitmap.
        return ((widgets.getViewFor(id) as ImageView).drawable as BitmapDrawable).bitmap.width
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun initializeLoadsBothFontsForTheClocks()
    {
        // With the flag off, the widget draws in Typeface.DEFAULT, giving the width to compare
        // against.
        ClockWidgetProvider.setFontArrived(false)
        val defaultWidth = widgetWidth()
        scrollController.setPrimaryTypefaceArrived(false)
        scrollController.setSecondaryTypefaceArrived(false)
        scrollController.setPrimaryTypeface(null)
        scrollController.setSecondaryTypeface(null)
        // A fresh AppState, so initialize requests the fonts even if the shared one already ran.
        AppState().initialize(app())
        idle()
        assertTrue(scrollController.primaryTypefaceArrived() && scrollController.secondaryTypefaceArrived())
        assertNotNull(scrollController.primaryTypeface())
        assertNotNull(scrollController.secondaryTypeface())
        // The test turned fontArrived off, so this relies on the font load setting it again.
        assertNotEquals("the widget draws with the font", defaultWidth, widgetWidth())

        val service = Robolectric.buildService(OnLock_Service::class.java).create()
        // Only create ran, with no start command, yet both text views already carry the loaded
        // fonts.
        assertSame(scrollController.primaryTypeface(), (lockViews().getChildAt(0) as TextView).typeface)
        assertSame(scrollController.secondaryTypeface(), (lockViews().getChildAt(1) as TextView).typeface)
        service.destroy()
    }
}
