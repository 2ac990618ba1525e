/*
 * An activity that shows itself above the lock screen with an empty FrameLayout as its content,
 * and keeps the most recent instance in a static field that the static accessors and the Companion
 * object both read and write.
 */
package com.pelneza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CAlwaysclockFullscreenDummy extends Activity {
	@SuppressLint("StaticFieldLeak")
	private static CAlwaysclockFullscreenDummy instance;
	@SuppressLint("StaticFieldLeak")
	private static FrameLayout rootLayout;

	public static final Companion companion = new Companion(null);

	/**
	 * Returns the instance last stored by onCreate or setInstance, or null if neither has run yet.
	 */
	public static final CAlwaysclockFullscreenDummy getInstance() {
		return instance;
	}

	public static final void setInstance(CAlwaysclockFullscreenDummy cAlwaysclockFullscreenDummy) {
		instance = cAlwaysclockFullscreenDummy;
	}

	/**
	 * Companion methods act on the same outer static instance field as the static accessors.
	 */
	public static final class Companion {
		public final CAlwaysclockFullscreenDummy getInstance() {
			return instance;
		}

		public final void setInstance(CAlwaysclockFullscreenDummy cAlwaysclockFullscreenDummy) {
			instance = cAlwaysclockFullscreenDummy;
		}

		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Stored before super.onCreate, so getInstance already returns this activity during setup.
		instance = this;
		super.onCreate(bundle);

		// show this activity on top of the lock screen
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setShowWhenLocked(true);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		rootLayout = new FrameLayout(this);
		setContentView(rootLayout);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
