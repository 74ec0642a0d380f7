/*
 * Base for drawable objects: update moves the position by a per-axis velocity, then multiplies
 * that velocity by its scale factor.
 */
package com.jallatix.friends.bear1.all;

import android.graphics.Canvas;

public abstract class Sprite {

	public int width;

	public int height;

	public double x;

	public double y;
	public double z;

	public double scaleX = 1f;
	public double scaleY = 1f;
	public double scaleZ = 1f;

	public int dx;

	public int dy;
	public int dz;

	public void update() {
		x += dx;
		y += dy;
		z += dz;

		// The velocities are ints, so scaling truncates: dx 3 with scaleX 0.5 becomes 1, and then
		// 0.
		dx *= scaleX;
		dy *= scaleY;
		dz *= scaleZ;
	}

	public void draw(Canvas canvas) {
	}
}
