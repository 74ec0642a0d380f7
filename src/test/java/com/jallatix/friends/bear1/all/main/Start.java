/*
 * Runs the game under Robolectric and saves the screen as PNG files, once after the start and once
 * more after a tap given by the tap property as x,y. Rendering is paused around each write, so the
 * bitmap is not drawn into while it is compressed, and is resumed afterwards so the game carries
 * on.
 */
package com.jallatix.friends.bear1.all.main;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jallatix.friends.bear1.all.ShadowScreenSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the game with Robolectric as its host: mvn test -Dtest=Start [-Dtap=x,y]. Not a test;
 * the surface and the media info are the host's part, supplied here as a device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		// Each sound gets a 200 ms media info so that the cue can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Bitmap screen = ShadowScreenSurface.show(activity.scene);
		write(activity.scene, screen, "target/screen.png");

		String tap = System.getProperty("tap");
		if (tap != null) {
			String[] at = tap.split(",");
			float x = Float.parseFloat(at[0]), y = Float.parseFloat(at[1]);
			long now = SystemClock.uptimeMillis();
			// Sent through the decor view as a down and an up at the same time, so the tap travels
			// the window's normal dispatch to the scene.
			activity.getWindow().getDecorView().dispatchTouchEvent(
					MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			activity.getWindow().getDecorView().dispatchTouchEvent(
					MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
			write(activity.scene, screen, "target/screen-tap.png");
		}
		activity.scene.surfaceDestroyed(activity.scene.getHolder());
	}

	/** Lets the game run a moment, then writes the screen with rendering paused. */
	private static void write(MainScene scene, Bitmap screen, String file) throws Exception {
		Thread.sleep(200);
		scene.pause();
		Thread.sleep(50);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 has no effect for PNG, which is lossless.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		scene.thread.resumeRendering();
		System.out.println("Screen written to " + file);
	}
}
