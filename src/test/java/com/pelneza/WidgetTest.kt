/*
 * Checks under Robolectric that a boot broadcast schedules a one-minute repeating alarm and starts
 * a seconds clock in the lock views, that disabled settings cancel it, and that the minute alarm
 * draws the widget only after screen on. Broadcasts go through the shared helpers, and settings
 * are reset after each test.
 */
package com.pelneza

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest
{
    // The shadow lets tests list scheduled alarms and fire them by hand.
    private val alarms = shadowOf(app().getSystemService(AlarmManager::class.java))

    // Tests turn isEnabled off, so defaults are restored to keep it from leaking into the next
    // test.
    @After
    fun tearDown() = resetSettings()

    @Test
    fun bootStartsTheMinuteUpdatesAndSecondsWhenEnabledAndCancelsThemWhenNot()
    {
        val service = Robolectric.buildService(OnLock_Service::class.java).create()
        send(Intent(Intent.ACTION_BOOT_COMPLETED))
        // 60_000 ms is the one-minute repeat interval.
        assertEquals(60_000L, alarms.scheduledAlarms.single().intervalMs)
        // Advancing one second lets the first seconds tick set the HH:MM:SS text.
        tick()
        assertTrue(((lockViews().getChildAt(0) as TextView).text).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        service.destroy()

        // A non-boot action, before and after disabling, must leave the single alarm in place.
        DeviceBootReceiver().onReceive(app(), Intent(Intent.ACTION_SCREEN_ON))
        alwaysscroll.appState.settings.isEnabled = false
        DeviceBootReceiver().onReceive(app(), Intent(Intent.ACTION_SCREEN_ON))
        assertEquals("another action changes nothing", 1, alarms.scheduledAlarms.size)
        // After disabling, this boot action must cancel every alarm.
        send(Intent("android.intent.action.QUICKBOOT_POWERON"))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun theMinuteUpdateDrawsTheTimeOnlyWhileTheScreenIsOn()
    {
        val widgets = shadowOf(AppWidgetManager.getInstance(app()))
        // With the screen off, the fired alarm must leave the widget without a drawable.
        OnLock_BroadcastReceiver().onReceive(app(), Intent(Intent.ACTION_SCREEN_OFF))
        val id = widgets.createWidget(ClockWidgetProvider::class.java, R.layout.clock_widget)
        ClockWidgetProvider.startUpdates(app(), true)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // Runs the work the alarm posted to the main looper.
        idle()
        assertNull((widgets.getViewFor(id) as ImageView).drawable)

        OnLock_BroadcastReceiver().onReceive(app(), Intent(Intent.ACTION_SCREEN_ON))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
        val clock = widgets.getViewFor(id) as ImageView
        assertNotNull(clock.drawable)
        // The description holds HH:MM, with no seconds.
        assertTrue(clock.contentDescription.matches(Regex("\\d\\d:\\d\\d")))
    }
}
