/*
 * Draws the current hour and minute as a bitmap and pushes it to the placed clock widgets, both
 * when the system asks and on a repeating one-minute alarm. startUpdates and stopUpdates build the
 * alarm's broadcast through updateIntent, so the cancel matches what was set. onReceive adds the
 * widget ids that this broadcast lacks before the base class dispatches it to onUpdate. Two
 * companion flags, set from outside, steer onUpdate: with screenOn off it skips drawing, and
 * fontArrived picks scrollController's primary typeface over Typeface.DEFAULT.
 */
package com.pelneza

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.format.DateUtils
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The clock widget: the time drawn as a bitmap, so that the clock's font shows. */
class ClockWidgetProvider : AppWidgetProvider()
{
    override fun onReceive(context: Context, intent: Intent)
    {
        // The minute alarm names no widgets: it updates every widget placed now.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && !intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
            // The base class calls onUpdate only when the broadcast carries ids, so without this
            // step the alarm would redraw nothing.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ClockWidgetProvider::class.java)))
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray)
    {
        // Nothing is pushed, so the widget keeps the last time it was given.
        if (!screenOn)
            return
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = 96f
        paint.typeface = if (fontArrived) scrollController.primaryTypeface() else Typeface.DEFAULT
        // toInt drops the fraction, hence the extra pixel: a measured width of 250.7 gives a
        // 251-pixel bitmap. The baseline at 96 in a height of 120 leaves 24 pixels below the text.
        val bitmap = Bitmap.createBitmap(paint.measureText(time).toInt() + 1, 120, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(time, 0f, 96f, paint)
        val views = RemoteViews(context.packageName, R.layout.clock_widget)
        views.setImageViewBitmap(R.id.clock, bitmap)
        views.setContentDescription(R.id.clock, time)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    companion object
    {
        private var screenOn = true
        private var fontArrived = false

        // Request code 0 and an equal intent give the same PendingIntent on every call, which is
        // what lets cancel find the alarm that startUpdates set.
        private fun updateIntent(context: Context) = PendingIntent.getBroadcast(context, 0,
            Intent(context, ClockWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        /** Updates the widgets once a minute, the first time now when now is true. */
        fun startUpdates(context: Context, now: Boolean)
        {
            val first = System.currentTimeMillis() + if (now) 0 else DateUtils.MINUTE_IN_MILLIS
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC does not wake a sleeping device, so updates wait until it is awake.
            alarmManager.setRepeating(AlarmManager.RTC, first, DateUtils.MINUTE_IN_MILLIS, updateIntent(context))
        }

        fun stopUpdates(context: Context)
        {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(updateIntent(context))
        }

        /** While the screen is off, updates draw nothing. */
        fun setScreenOn(on: Boolean)
        {
            screenOn = on
        }

        /** Told that the primary font arrived, so that updates draw with it. */
        fun setFontArrived(arrived: Boolean)
        {
            fontArrived = arrived
        }
    }
}
