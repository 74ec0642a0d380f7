/*
 * Sprite whose update does nothing, so it never moves whatever its velocity; base for static
 * layers and groups.
 */
package com.jallatix.friends.bear1.all.basic;

import android.graphics.Canvas;

import com.jallatix.friends.bear1.all.Sprite;

public class BlankSprite extends Sprite {

	@Override
	public void update() {

	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
}
