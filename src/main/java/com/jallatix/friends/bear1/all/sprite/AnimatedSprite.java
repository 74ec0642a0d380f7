/*
 * Frame animation built on AssetSprite that keeps only the asset path of each frame; update
 * switches to the next path once frameDuration milliseconds have built up. nextFrame either steps
 * forward, wraps to zero when looping, or on the last frame resets, hides and stops the sprite and
 * tells the activity and the scene's thread to resume. The context must be a MainActivity or the
 * constructor's cast throws.
 */
package com.jallatix.friends.bear1.all.sprite;

import android.content.Context;

import com.jallatix.friends.bear1.all.main.MainActivity;
import com.jallatix.friends.bear1.all.main.MainScene;
import com.jallatix.friends.bear1.all.sound.SoundPlayer;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

import java.util.ArrayList;
import java.util.TreeMap;

public class AnimatedSprite extends AssetSprite {
	private ArrayList<String> frames = new ArrayList<>();

	/**
	 * Keys are frame indexes as decimal strings and values are sound names for player; a key of
	 * "2" plays when leaving frame 2, and the last frame's cue never plays.
	 */
	public TreeMap<String, String> cues = new TreeMap<>();
	public int index = 0;
	public boolean running = true;
	public boolean looping = false;

	private long lastTime;
	private long elapsed = 0;

	private int frameDuration;
	public SoundPlayer player;
	MainScene game;
	private MainActivity activity;
	public static int currentIndex;

	public AnimatedSprite(Context context, BitmapFrame[] textures, int width,
			int height, int frameDuration, MainScene scene) {
		super(context, textures[0], width, height);
		this.activity = (MainActivity) context;
		this.frameDuration = frameDuration;
		this.game = scene;
		// Only paths are kept.
		for (int i = 0; i < textures.length; i++) {
			this.frames.add(textures[i].path);
		}

		this.path = this.frames.get(0);
		this.lastTime = System.currentTimeMillis();
	}

	@Override
	public void update() {
		super.update();

		if (this.running) {
			long delta = System.currentTimeMillis() - this.lastTime;
			this.lastTime = System.currentTimeMillis();

			this.elapsed += delta;
			// elapsed is reset rather than reduced, so overshoot is dropped: with frameDuration
			// 100 and a delta of 130, one frame advances and the extra 30 ms is lost.
			if (this.elapsed >= this.frameDuration) {
				this.elapsed = 0L;
				nextFrame();
			}
		}
	}

	public void enableLoop() {
		this.looping = true;
	}

	public void nextFrame() {
		if (this.index < this.frames.size() - 1) {

			// Play the sound cued for this frame, if any
			String cue = this.cues.get(String.valueOf(this.index));
			if ((cue != null) && (cue.length() > 0)) {
				// player must be assigned before the animation reaches any frame that has a cue.
				this.player.play(cue);
			}
			this.index += 1;

			this.path = this.frames.get(this.index);
		} else if (this.looping) {
			this.index = 0;
			this.path = this.frames.get(this.index);
		} else {
			this.index = 0;
			this.path = this.frames.get(this.index);
			finish();
			activity.onAnimationFinished();
			game.thread.resumeRendering();
			game.thread.paused = false;
		}
		// currentIndex is static and shared by every instance, so it holds the index of whichever
		// sprite stepped last.
		currentIndex = index;
	}

	public void play() {
		this.visible = true;
		this.running = true;
		this.lastTime = System.currentTimeMillis();
	}

	public void finish() {
		game.isIntro = true;
		this.visible = false;
		this.running = false;
		this.index = 0;
	}
}
