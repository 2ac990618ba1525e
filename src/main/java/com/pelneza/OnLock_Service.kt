package com.pelneza

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** Shows the lock-screen clock and a status line in an overlay window. */
class OnLock_Service : Service()
{
    private val handler = Handler(Looper.getMainLooper())
    private val receiver = OnLock_BroadcastReceiver()
    private lateinit var lockViews: LinearLayout
    private lateinit var clockView: TextView
    private lateinit var statusView: TextView

    /** Redraws the clock once a second; updateLockViews hides it once its show time has run out. */
    private val tick: Runnable = object : Runnable
    {
        override fun run()
        {
            updateLockViews(alwaysscroll.appState.settings.lockViewMode, false)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate()
    {
        super.onCreate()
        appContext = applicationContext
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorListener = MotionListener()
        clockView = TextView(this).apply { textSize = 64f; setTextColor(Color.WHITE) }
        statusView = TextView(this).apply { textSize = 18f; setTextColor(Color.WHITE) }
        lockViews = LinearLayout(this)
        lockViews.orientation = LinearLayout.VERTICAL
        lockViews.addView(clockView)
        lockViews.addView(statusView)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT)
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(lockViews, params)
        service = this
        // A manifest cannot declare these broadcasts: only a receiver registered at run time gets them.
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(receiver, filter)
        startRefreshTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        updateLockViews(alwaysscroll.appState.settings.lockViewMode, false)
        return START_STICKY
    }

    override fun onDestroy()
    {
        handler.removeCallbacks(tick)
        unregisterReceiver(receiver)
        sensorManager?.unregisterListener(sensorListener)
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(lockViews)
        service = null
        appContext = null
        sensorManager = null
        sensorListener = null
        super.onDestroy()
    }

    /** Draws the battery level, a charging mark and the temperature, as the settings ask. */
    private fun drawStatus()
    {
        val settings = alwaysscroll.appState.settings
        val parts = ArrayList<String>()
        if (settings.isBatteryShown)
            parts.add("$batteryLevel%" + if (isCharging) " +" else "")
        if (settings.isTemperatureShown)
            parts.add(String.format(Locale.ROOT, "%.1f °C", batteryTemperature / 10.0))
        statusView.text = parts.joinToString("   ")
        if (scrollController.secondaryTypefaceArrived())
            statusView.typeface = scrollController.secondaryTypeface()
    }

    /** Shows the lock views again when the device moves. */
    private class MotionListener : SensorEventListener
    {
        private var last: FloatArray? = null

        override fun onSensorChanged(event: SensorEvent)
        {
            val previous = last
            last = event.values.clone()
            if (previous != null && (0..2).any { abs(event.values[it] - previous[it]) > MOTION_THRESHOLD })
                resetTimeout()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }
    }

    companion object
    {
        /** How long the lock views show, counted from the start time. */
        private const val SHOW_TIME_MS = 30_000L

        /** The change of acceleration on one axis, in m/s², that counts as movement. */
        private const val MOTION_THRESHOLD = 1.5f

        private var service: OnLock_Service? = null
        private var secondsVisible = false
        private var startTime = 0L
        private var pendingAction: (() -> Unit)? = null

        var appContext: Context? = null
            private set
        var isHidden = false
            private set
        var sensorManager: SensorManager? = null
            private set
        var sensorListener: SensorEventListener? = null
            private set

        /** The battery level in percent, from the last battery broadcast. */
        var batteryLevel = 0L

        /** Whether the battery is charging or full. */
        var isCharging = false

        /** The battery temperature in tenths of °C. */
        var batteryTemperature = 0L

        /** Records whether the lock views are hidden and starts the service, which applies it. */
        fun start(context: Context, hidden: Boolean)
        {
            isHidden = hidden
            context.startService(Intent(context, OnLock_Service::class.java))
        }

        fun setSecondsVisible(visible: Boolean)
        {
            secondsVisible = visible
        }

        fun setStartTimeMs(ms: Long)
        {
            startTime = ms
        }

        fun resetTimeout()
        {
            startTime = System.currentTimeMillis()
        }

        /** Shows the lock views when mode is not 0, they are not hidden and their show time lasts, and redraws them. */
        fun updateLockViews(mode: Int, flag: Boolean)
        {
            val service = service ?: return
            val shown = mode != 0 && !isHidden && System.currentTimeMillis() - startTime < SHOW_TIME_MS
            service.lockViews.visibility = if (shown) View.VISIBLE else View.GONE
            service.clockView.text = SimpleDateFormat(if (secondsVisible) "HH:mm:ss" else "HH:mm", Locale.getDefault()).format(Date())
            if (scrollController.primaryTypefaceArrived())
                service.clockView.typeface = scrollController.primaryTypeface()
            service.drawStatus()
        }

        fun resetOverlays()
        {
            service?.drawStatus()
        }

        /** Stops the refresh timer; its restart waits as the pending action. */
        fun stopRefreshTimer()
        {
            service?.let { it.handler.removeCallbacks(it.tick) }
            pendingAction = ::startRefreshTimer
        }

        fun runPendingAction()
        {
            val action = pendingAction
            pendingAction = null
            action?.invoke()
        }

        /** Starts the show time again from now and ticks at once. */
        private fun startRefreshTimer()
        {
            resetTimeout()
            val service = service ?: return
            service.handler.removeCallbacks(service.tick)
            service.handler.post(service.tick)
        }
    }
}
