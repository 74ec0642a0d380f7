package com.jallatix.friends.bear1.all.basic;

import android.graphics.Canvas;

/**
 * Children update and draw in array order, so later entries paint over earlier ones. The caller's
 * array is kept as given.
 */
public class SpriteGroup extends BlankSprite {
	private BlankSprite[] children;

	public SpriteGroup(BlankSprite[] sprites) {
		this.children = sprites;
	}

	@Override
	public void update() {
		BlankSprite[] arrayOfSprite;
		int j = (arrayOfSprite = this.children).length;
		for (int i = 0; i < j; i++) {
			BlankSprite sprite = arrayOfSprite[i];
			sprite.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		BlankSprite[] arrayOfSprite;
		int j = (arrayOfSprite = this.children).length;
		for (int i = 0; i < j; i++) {
			BlankSprite sprite = arrayOfSprite[i];
			sprite.draw(canvas);
		}
	}
}
