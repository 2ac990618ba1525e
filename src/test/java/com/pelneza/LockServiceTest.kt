/*
 * Drives OnLock_Service under Robolectric with broadcasts and sensor events and checks its
 * overlay: whether the views show and what the status line says. Settings are reset before each
 * test, and tearDown destroys the service so that its static fields are cleared for the next one.
 * The show time counts from a start time, so expireShowTime moves that time back and the next tick
 * decides visibility from it.
 */
package com.pelneza

import android.content.Intent
import android.hardware.Sensor
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class LockServiceTest
{
    private var controller: ServiceController<OnLock_Service>? = null

    @Before
    fun setUp() = resetSettings()

    @After
    fun tearDown()
    {
        controller?.destroy()
    }

    private fun startService()
    {
        // create adds the overlay, registers the receiver and posts the first tick; startCommand
        // then redraws once.
        controller = Robolectric.buildService(OnLock_Service::class.java).create().startCommand(0, 0)
    }

    private fun shown() = lockViews().visibility == View.VISIBLE

    // Sixty seconds back is past SHOW_TIME_MS of 30 000, so updateLockViews computes shown as
    // false.
    private fun expireShowTime() = OnLock_Service.setStartTimeMs(System.currentTimeMillis() - 60_000)

    private fun status() = (lockViews().getChildAt(1) as TextView).text.toString()

    @Test
    fun hideRequestsHideToggleAndShowTheViews()
    {
        send(Intent("hide").putExtra("nStatusHide", 1))
        assertNull("dropped before the service has run", shadowOf(app()).nextStartedService)

        startService()
        assertTrue(shown())
        send(Intent("hide").putExtra("nStatusHide", 1))
        // A hide request is expected to start the service again; only the following tick applies
        // the hidden state to the views.
        assertNotNull(shadowOf(app()).nextStartedService)
        tick()
        assertFalse(shown())
        send(Intent("com.oksoft.hide").putExtra("nStatusHide", -1))
        tick()
        assertTrue(shown())
        // The extra "hide" runs the other way from nStatusHide: -1 hides and 0 shows.
        send(Intent("hide").putExtra("hide", -1))
        tick()
        assertFalse(shown())
        send(Intent("hide").putExtra("hide", 0))
        tick()
        assertTrue(shown())
    }

    @Test
    fun theShowTimeRunsOutAndRequestsWithoutHideExtrasStartItAgain()
    {
        startService()
        expireShowTime()
        tick()
        assertFalse(shown())
        // bRecentShow restarts the show time and skips the other extras.
        send(Intent("hide").putExtra("bRecentShow", true).putExtra("nStatusHide", 1))
        tick()
        assertTrue(shown())

        expireShowTime()
        tick()
        // This request has no hide extra, so the views show again at once, without a tick, and the
        // long-click value is stored.
        send(Intent("hide").putExtra("m_nLongclkHide", 2))
        assertTrue(shown())
        assertEquals(2, alwaysscroll.appState.settings.longClickHide)
    }

    @Test
    fun batteryBroadcastsStoreTheirValuesAndRedrawOnlyOnAChange()
    {
        startService()
        val settings = alwaysscroll.appState.settings
        settings.isTemperatureShown = false
        // The charging status adds " +", and the temperature is left out while its setting is off.
        send(battery(50, BatteryManager.BATTERY_STATUS_CHARGING, 250))
        assertEquals("50% +", status())

        settings.isTemperatureShown = true
        // Only the setting changed, not the broadcast, so the line keeps its old text.
        send(battery(50, BatteryManager.BATTERY_STATUS_CHARGING, 250))
        assertEquals("no change, no redraw", "50% +", status())
        send(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 250))
        // A new status counts as a change: the charge mark goes, and 250 tenths appear as 25.0 °C,
        // three spaces after the level.
        assertEquals("50%   25.0 °C", status())
    }

    private fun battery(level: Int, status: Int, temperature: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)

    @Test
    fun screenOffStopsTheTimerAndMotionScreenOnRestartsThem()
    {
        startService()
        val sensors = shadowOf(OnLock_Service.sensorManager)
        val listener = OnLock_Service.sensorListener!!
        send(Intent(Intent.ACTION_SCREEN_ON))
        assertTrue(sensors.hasListener(listener))

        send(Intent(Intent.ACTION_SCREEN_OFF))
        assertFalse(sensors.hasListener(listener))
        // Screen off stopped the refresh timer, so the expired show time goes unapplied.
        expireShowTime()
        tick()
        assertTrue("no tick while the screen is off", shown())

        send(Intent(Intent.ACTION_SCREEN_ON))
        assertTrue(sensors.hasListener(listener))
        // The restarted timer reset the start time, so the show time must be expired again.
        expireShowTime()
        tick()
        assertFalse(shown())

        // A movement shows the views again; a still device does not.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The first event only sets a baseline; the second moves x by 0.5, under the 1.5
        // threshold.
        for (values in listOf(floatArrayOf(0f, 0f, 9.8f), floatArrayOf(0.5f, 0f, 9.8f)))
            listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, values).build())
        tick()
        assertFalse(shown())
        // From 0.5 to 3 on x is a change of 2.5, above 1.5, so the show time restarts.
        listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(3f, 0f, 9.8f)).build())
        tick()
        assertTrue(shown())

        send(Intent(Intent.ACTION_SCREEN_OFF))
        // Motion sensing turned off while the screen is off keeps screen on from registering the
        // listener.
        alwaysscroll.appState.settings.isMotionSensorEnabled = false
        send(Intent(Intent.ACTION_SCREEN_ON))
        assertFalse(sensors.hasListener(listener))
    }
}
