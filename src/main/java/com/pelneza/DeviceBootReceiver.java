/*
 * Reacts to a finished boot, including the quick-boot power-on action, by loading the shared app
 * state and then stopping or starting clock widget updates according to the enabled setting.
 */
package com.pelneza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceBootReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNull(intent);
        // Any other action leaves the receiver without touching state or widgets.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")
                || Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            alwaysscroll.appState.initialize(context);
            if (!alwaysscroll.appState.getSettings().isEnabled()) {
                ClockWidgetProvider.Companion.stopUpdates(context);
            } else {
                // Seconds are made visible before widget updates restart.
                OnLock_Service.Companion.setSecondsVisible(true);
                ClockWidgetProvider.Companion.startUpdates(context, true);
            }
        }
    }
}
