/*
 * Traces Sprite.update with dx 3 and scaleX 0.5. First x goes to 3 and dx to (int) 1.5 = 1, then x
 * goes to 4 and dx to (int) 0.5 = 0. A BlankSprite does not move.
 */
package com.jallatix.friends.bear1.all;

import static org.junit.Assert.assertEquals;

import com.jallatix.friends.bear1.all.basic.BlankSprite;

import org.junit.Test;

public class SpriteTest {
	@Test
	public void updateMovesByVelocityThenTruncatesTheScaledVelocity() {
		Sprite sprite = new Sprite() {
		};
		sprite.dx = 3;
		sprite.scaleX = 0.5;
		sprite.update();
		assertEquals(3, sprite.x, 0);
		assertEquals(1, sprite.dx);
		sprite.update();
		assertEquals(4, sprite.x, 0);
		assertEquals(0, sprite.dx);

		BlankSprite blank = new BlankSprite();
		blank.dx = 3;
		blank.update();
		assertEquals(0, blank.x, 0);
	}
}
