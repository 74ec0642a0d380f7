package com.jallatix.friends.bear1.all.basic;

import android.graphics.Canvas;

/**
 * Static sprite that fills the canvas clip with one ARGB color on every draw.
 */
public class ColorFill extends BlankSprite {

	private int color;

	public ColorFill(int color) {
		this.color = color;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(this.color);
		super.draw(canvas);
	}
}
