package com.pelneza

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

// What the tests share: the app, broadcasts delivered as Android delivers them, the refresh timer's ticks,
// the lock views' window and the settings' defaults.

fun app(): Application = RuntimeEnvironment.getApplication()

fun send(intent: Intent)
{
    app().sendBroadcast(intent)
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun tick() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

fun lockViews() = Shadow.extract<ShadowWindowManagerImpl>(app().getSystemService(WindowManager::class.java)).views.single() as LinearLayout

fun resetSettings() = alwaysscroll.appState.settings.values.putAll(Settings().values)
