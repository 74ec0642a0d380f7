/*
 * Static sprite that stretches one frame's bitmap over the whole screen, using the size taken from
 * the display metrics it was given.
 */
package com.jallatix.friends.bear1.all.basic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.jallatix.friends.bear1.all.texture.BitmapFrame;

public class BackgroundSprite extends BlankSprite {

	private DisplayMetrics metrics;
	private Bitmap bitmap;

	public BackgroundSprite(BitmapFrame frame, DisplayMetrics metrics) {
		this.bitmap = frame.bitmap;
		this.metrics = metrics;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// A null source rect draws the entire bitmap, so the aspect ratio is not kept.
		canvas.drawBitmap(this.bitmap, null, new Rect(0,0, metrics.widthPixels, metrics.heightPixels), null);
	}

}
