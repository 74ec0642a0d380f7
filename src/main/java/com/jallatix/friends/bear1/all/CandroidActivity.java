/*
 * Base activity that reads the default display's pixel size into a DisplayMetrics at creation and
 * exposes it to subclasses. It routes the volume keys to the music stream. It also lets a subclass
 * switch between a fullscreen window with no title and a forced non-fullscreen window with a
 * custom title.
 */
package com.jallatix.friends.bear1.all;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class CandroidActivity extends Activity {
	private DisplayMetrics displayMetrics;
	public boolean fullscreen = true;

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	/**
	 * Window.requestFeature throws once content has been added, so this must run before
	 * setContentView; each branch sets one of the two flags and clears the other.
	 */
	public void setFullscreen(boolean fullscreen) {
		if (fullscreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		} else {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);
		}
		this.fullscreen = fullscreen;
	}

	@Override
	protected void onCreate(Bundle state) {
		// The metrics are only filled here, so getDisplayMetrics returns null before onCreate
		// runs.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Log.d("Candroid",
				"CandroidActivity created(" + displayMetrics.widthPixels + "x"
						+ displayMetrics.heightPixels + ")");

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		super.onCreate(state);
	}

	@Override
	protected void onDestroy() {
		try {
			finalize();
		} catch (Throwable e) {
		}
		super.onDestroy();
	}

}
