/*
 * Gives each SurfaceView under Robolectric its own Screen holder, whose lockCanvas returns null
 * until show sets a bitmap, and after that a new Canvas on that bitmap on every call. show then
 * calls surfaceCreated and surfaceChanged, so the game loop finds a canvas from its first pass.
 */
package com.jallatix.friends.bear1.all;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host stand-in for the device's surface: Robolectric's holder gives no canvas and never calls
 * the surface callbacks. This holder's canvas draws into a bitmap of the screen's size once show
 * has given the view its surface.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurface extends ShadowSurfaceView {
	private final Screen screen = new Screen();

	static class Screen extends FakeSurfaceHolder {
		/**
		 * Volatile because the test thread sets it and the game thread reads it in lockCanvas.
		 */
		volatile Bitmap bitmap;

		@Override
		public Canvas lockCanvas() {
			return bitmap == null ? null : new Canvas(bitmap);
		}
	}

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	/**
	 * Gives the view its surface as a device does, and returns the bitmap that it is drawn into.
	 */
	public static Bitmap show(GameView view) {
		Screen holder = (Screen) view.getHolder();
		// Set before surfaceCreated, so no pass after that lacks a canvas.
		holder.bitmap = Bitmap.createBitmap(view.screenWidth, view.screenHeight,
				Bitmap.Config.ARGB_8888);
		view.surfaceCreated(holder);
		view.surfaceChanged(holder, PixelFormat.RGBA_8888, view.screenWidth, view.screenHeight);
		return holder.bitmap;
	}
}
