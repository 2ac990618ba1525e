package com.pelneza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import d.j.b.d_2;

/**
 * Boot receiver that either stops or starts clock widget updates, following the enabled setting.
 */
public final class DeviceBootReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        d_2.d(context, "context");
        d_2.b(intent);
        // Only boot-completed or quick-boot power-on actions are handled; any other action does
        // nothing.
        if (d_2.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED")
                || d_2.a(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            // Initialize state first, since the settings read next come from it.
            alwaysscroll.appState.initialize(context);
            if (!alwaysscroll.appState.getSettings().isEnabled()) {
                ClockWidgetProvider.Companion.stopUpdates(context);
            } else {
                OnLock_Service.Companion.setSecondsVisible(true);
                ClockWidgetProvider.Companion.startUpdates(context, true);
            }
        }
    }
}
