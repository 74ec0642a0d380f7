/*
 * Starts the game. It goes full screen, takes the background bitmap from the application or
 * decodes it there once, builds the scene on it, shows the scene and starts its loop with the
 * scene as its own listener. Leaving the activity pauses the scene.
 */
package com.jallatix.friends.bear1.all.main;

import android.os.Bundle;
import android.util.Log;

import com.jallatix.friends.bear1.all.ApplicationBitmap;
import com.jallatix.friends.bear1.all.CandroidActivity;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

public class MainActivity extends CandroidActivity {
	MainScene scene;

	@Override
	protected void onCreate(Bundle state) {
		setFullscreen(true);
		super.onCreate(state);

		// The background is decoded once and kept by the app, so a new activity reuses it.
		ApplicationBitmap app = (ApplicationBitmap) getApplication();
		BitmapFrame background;
		if (app.getBitmap() == null) {
			background = new BitmapFrame(this, MainScene.BACKGROUND);
			app.setBitmap(background.bitmap);
			app.setPath(background.path);
		} else {
			// Wraps the held bitmap without reading the asset again, so every activity draws the
			// same Bitmap object.
			background = new BitmapFrame(MainScene.BACKGROUND, app.getBitmap());
		}

		scene = new MainScene(this, getDisplayMetrics(), background);
		setContentView(scene);
		scene.startGame(scene);
	}

	@Override
	protected void onPause() {
		scene.pause();
		super.onPause();
	}

	/**
	 * Called by the animation once it has ended and the scene is back on its intro.
	 */
	public void onAnimationFinished() {
		Log.d("Candroid", "Animation finished");
	}
}
