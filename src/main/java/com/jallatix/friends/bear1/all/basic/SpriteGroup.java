package com.jallatix.friends.bear1.all.basic;

import android.graphics.Canvas;

/**
 * Composite sprite that forwards update and draw to its children in array order, so later children
 * paint over earlier ones.
 */
public class SpriteGroup extends BlankSprite {
	private BlankSprite[] children;

	public SpriteGroup(BlankSprite[] sprites) {
		this.children = sprites;
	}

	@Override
	public void update() {
		for (BlankSprite sprite : children) {
			sprite.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		for (BlankSprite sprite : children) {
			sprite.draw(canvas);
		}
	}
}
