/*
 * Handles hide commands and system battery, screen and shutdown broadcasts by updating static
 * state on the OnLock_Service companion and its overlays. Two switches run in turn over the action
 * string. The first handles the hide commands and may return early after starting the service. The
 * second caches battery level, charging state and temperature, resetting overlays only when a
 * value changes and its display setting is on. Screen events pause or restore the refresh timer
 * and accelerometer listener, and shutdown writes settings to the files directory.
 */
package com.pelneza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class OnLock_BroadcastReceiver extends BroadcastReceiver {

    /**
     * Time in milliseconds of the last temperature change allowed to refresh overlays; it starts
     * at 0, so the first change always passes the 5-second check.
     */
    private long lastTemperatureTime;

    @Override public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNull(intent);
        // String.valueOf turns a null action into the text "null", so neither switch throws and no
        // case matches.
        switch (String.valueOf(intent.getAction())) {
            case "hide":
            case "com.oksoft.hide":
                // Without extras, control goes straight to stamping the start time and refreshing
                // the lock views.
                if (intent.getExtras() != null) {
                    Bundle extras =intent.getExtras();
                    Intrinsics.checkNotNull(extras);
                    // A true bRecentShow only resets the timeout; break leaves this switch, and
                    // the second switch matches nothing for a hide action.
                    if (extras.getBoolean("bRecentShow", false)) {
                        OnLock_Service.Companion.resetTimeout();
                        break;
                    }

                    int nStatusHide = extras.getInt("nStatusHide", 0);
                    // Zero means absent. -1 passes the inverse of isHidden, 1 passes true, any
                    // other value false. Returning skips the second switch.
                    if (nStatusHide != 0) {
                        OnLock_Service.Companion companion = OnLock_Service.Companion;
                        // With no stored context the command is dropped, and the return below also
                        // skips the view refresh.
                        if (companion.getAppContext() != null) {
                            Context appContext = companion.getAppContext();
                            Intrinsics.checkNotNull(appContext);
                            switch (nStatusHide) {
                                case -1:
                                    companion.start(appContext, !companion.isHidden());
                                    return;
                                case 1:
                                    companion.start(appContext, true);
                                    return;
                                default:
                                    companion.start(appContext, false);
                                    return;
                            }
                        }
                        return;
                    }

                    // This extra uses -100 as its absent marker, so 0 is a real value here: hide=0
                    // reaches the default case and passes false. nStatusHide is checked first and
                    // wins when both are set.
                    int nHide = extras.getInt("hide", -100);
                    if (nHide != -100) {
                        OnLock_Service.Companion companion2 = OnLock_Service.Companion;
                        if (companion2.getAppContext() != null) {
                            Context appContext2 = companion2.getAppContext();
                            Intrinsics.checkNotNull(appContext2);
                            switch (nHide) {
                                case -1:
                                    companion2.start(appContext2, !companion2.isHidden());
                                    return;
                                case 1:
                                    companion2.start(appContext2, true);
                                    return;
                                default:
                                    companion2.start(appContext2, false);
                                    return;
                            }
                        }
                        return;
                    }

                    // Reached only when neither nStatusHide nor hide is present; a missing
                    // long-click extra stores 0.
                    alwaysscroll.appState.getSettings().setLongClickHide(extras.getInt("m_nLongclkHide", 0));
                }
                // The no-extras path and the long-click path both end here, stamping the current
                // time before the views are redrawn.
                OnLock_Service.Companion.setStartTimeMs(System.currentTimeMillis());
                OnLock_Service.Companion.updateLockViews(alwaysscroll.appState.getSettings().getLockViewMode(), false);
                break;
        }

        // Hide actions reach this switch only through the break paths above.
        switch (String.valueOf(intent.getAction())) {
            case Intent.ACTION_BATTERY_CHANGED:
                // A missing level reads as 0 and is stored like any other reading.
                int extractedLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                OnLock_Service.Companion companion3 = OnLock_Service.Companion;
                if (companion3.getBatteryLevel() != extractedLevel) {
                    companion3.setBatteryLevel(extractedLevel);
                    if (alwaysscroll.appState.getSettings().isBatteryShown()) {
                        companion3.resetOverlays();
                    }
                }

                int extractedStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Full counts as charging; a missing status gives -1, which counts as not
                // charging.
                boolean isCharging = (extractedStatus == BatteryManager.BATTERY_STATUS_CHARGING || extractedStatus == BatteryManager.BATTERY_STATUS_FULL);
                // Each reading is compared with its cached copy, so a broadcast repeating the same
                // values causes no overlay reset.
                if (companion3.isCharging() != isCharging) {
                    companion3.setCharging(isCharging);
                    if (alwaysscroll.appState.getSettings().isBatteryShown()) {
                        companion3.resetOverlays();
                    }
                }

                // The raw extra is stored as is, in tenths of a degree Celsius as BatteryManager
                // reports it.
                int extractedTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                if (companion3.getBatteryTemperature() != extractedTemp) {
                    companion3.setBatteryTemperature(extractedTemp);
                    // Temperature changes refresh the overlays at most every 5 seconds.
                    long currentTime = System.currentTimeMillis();
                    // For changes at 10000 ms and 13000 ms, the first sets the stamp to 10000; the
                    // second is stored but skips the reset, since 3000 is not over 5000. The stamp
                    // moves even when temperature display is off.
                    if (currentTime - this.lastTemperatureTime > 5000) {
                        this.lastTemperatureTime = currentTime;
                        if (alwaysscroll.appState.getSettings().isTemperatureShown()) {
                            companion3.resetOverlays();
                        }
                    }
                }
                break;

            case Intent.ACTION_SCREEN_OFF:
                ClockWidgetProvider.Companion.setScreenOn(false);
                OnLock_Service.Companion companion4 = OnLock_Service.Companion;
                // The timer stops first; the sensor listener is removed only while both manager
                // and listener exist.
                companion4.stopRefreshTimer();
                if (companion4.getSensorManager() != null && companion4.getSensorListener() != null) {
                    SensorManager sensorManager = companion4.getSensorManager();
                    Intrinsics.checkNotNull(sensorManager);
                    sensorManager.unregisterListener(companion4.getSensorListener());
                }
                break;

            case Intent.ACTION_SCREEN_ON:
                ClockWidgetProvider.Companion.setScreenOn(true);
                OnLock_Service.Companion companion5 = OnLock_Service.Companion;
                // Any pending action runs before the sensor is set up again.
                companion5.runPendingAction();
                if (alwaysscroll.appState.getSettings().isMotionSensorEnabled() && companion5.getSensorManager() != null) {
                    SensorManager sensorManager2 = companion5.getSensorManager();
                    Intrinsics.checkNotNull(sensorManager2);
                    // Removing the listener first keeps repeated screen-on events from stacking
                    // registrations, leaving one accelerometer registration at normal delay.
                    sensorManager2.unregisterListener(companion5.getSensorListener());
                    sensorManager2.registerListener(companion5.getSensorListener(), sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
                break;

            case Intent.ACTION_SHUTDOWN:
                AppState appState = alwaysscroll.appState;
                String filesDirPath = context.getFilesDir().toString();
                Intrinsics.checkNotNullExpressionValue(filesDirPath, "context.filesDir.toString()");
                // Settings are written to settings.xml under the context's files directory.
                appState.saveSettings(filesDirPath, "settings.xml", false);
                break;
        }
    }
}
