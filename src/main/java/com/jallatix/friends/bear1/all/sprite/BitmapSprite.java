/*
 * Sprite that draws a preloaded bitmap at its natural size with its top-left corner at (x, y), and
 * can test whether a point lies inside its bounds.
 */
package com.jallatix.friends.bear1.all.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.jallatix.friends.bear1.all.Sprite;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

public class BitmapSprite extends Sprite {
	public Bitmap bitmap;
	private Matrix matrix = new Matrix();
	public boolean visible = true;

	/**
	 * x and y are the top-left draw position. The size comes from the bitmap.
	 */
	public BitmapSprite(BitmapFrame bitmapFrame, int x, int y) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmapFrame.bitmap;
		this.height = this.bitmap.getHeight();
		this.width = this.bitmap.getWidth();
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void draw(Canvas canvas) {
		if (visible) {
			canvas.drawBitmap(bitmap, (int) x, (int) y, null);
		}
	}

	public boolean contains(int x2, int y2) {
		// Every edge is exclusive: with x 10 and width 20, points 11 through 29 hit and 10 and 30
		// do not.
		if ((x2 > x) && (y2 > y) && (x2 < x + width) && (y2 < y + height)) {
			return true;
		}
		return false;
	}
}
