/*
 * Holds two screens in one view. While isIntro is true, the loop draws the background group and
 * the centred target; otherwise it draws the full-screen animation. A tap on the target or a fire
 * press clears isIntro and plays the animation, which ends by returning to the intro, as the
 * activity test shows. Every sprite is updated on each pass, drawn or not.
 */
package com.jallatix.friends.bear1.all.main;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.jallatix.friends.bear1.all.GameView;
import com.jallatix.friends.bear1.all.basic.BackgroundSprite;
import com.jallatix.friends.bear1.all.basic.BlankSprite;
import com.jallatix.friends.bear1.all.basic.ColorFill;
import com.jallatix.friends.bear1.all.basic.SpriteGroup;
import com.jallatix.friends.bear1.all.listener.GameListener;
import com.jallatix.friends.bear1.all.sound.SoundPlayer;
import com.jallatix.friends.bear1.all.sprite.AnimatedSprite;
import com.jallatix.friends.bear1.all.sprite.BitmapSprite;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

/**
 * The game: an intro with a target to tap, which plays a full-screen animation and then returns
 * to the intro.
 */
public class MainScene extends GameView implements GameListener {
	public static final String BACKGROUND = "background.png";
	static final String TARGET = "play.png";
	static final String[] FRAMES = { "frame0.png", "frame1.png", "frame2.png" };
	static final String CUE = "tone.wav";
	static final int FRAME_DURATION = 250;

	public boolean isIntro = true;
	SpriteGroup intro;
	BitmapSprite target;
	AnimatedSprite animation;

	public MainScene(MainActivity activity, DisplayMetrics metrics, BitmapFrame background) {
		super(activity, metrics);
		intro = new SpriteGroup(new BlankSprite[] { new ColorFill(Color.BLACK),
				new BackgroundSprite(background, metrics) });
		BitmapFrame play = new BitmapFrame(activity, TARGET);
		// Centres the target with integer division; on a 480 by 800 screen, a 100 by 60 image goes
		// at (190, 370).
		target = new BitmapSprite(play, (screenWidth - play.bitmap.getWidth()) / 2,
				(screenHeight - play.bitmap.getHeight()) / 2);

		BitmapFrame[] frames = new BitmapFrame[FRAMES.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new BitmapFrame(FRAMES[i]);
		}
		animation = new AnimatedSprite(activity, frames, screenWidth, screenHeight, FRAME_DURATION,
				this);
		animation.player = new SoundPlayer(activity);
		// The tone is cued under the key "0"; in the activity test, a nextFrame call from the
		// start plays it.
		animation.cues.put("0", CUE);
		// Leaves the animation hidden and stopped until startAnimation plays it.
		animation.finish();
	}

	@Override
	public void onUpdate() {
		intro.update();
		target.update();
		animation.update();
	}

	@Override
	public void drawFrame(Canvas g) {
		if (isIntro) {
			intro.draw(g);
			target.draw(g);
		} else {
			animation.draw(g);
		}
	}

	@Override
	public void onTouchDown(int x, int y, int pressure) {
		// Only taps on the target count, and only on the intro. The activity test shows that a tap
		// exactly on the target's left edge x misses.
		if (isIntro && target.contains(x, y)) {
			startAnimation();
		}
	}

	@Override
	public void pressFire() {
		if (isIntro) {
			startAnimation();
		}
	}

	private void startAnimation() {
		isIntro = false;
		animation.play();
	}
}
