/*
 * Runs the game loop on its own thread. Each unpaused pass calls the listener's onUpdate, and, if
 * the surface gives a canvas, has the view draw its frame and then its overlay before posting it.
 * Then it sleeps. paused and running are volatile because other threads set them through the three
 * control methods while run reads them.
 */
package com.jallatix.friends.bear1.all;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.jallatix.friends.bear1.all.listener.GameListener;

/**
 * Each frame, unless paused: the listener's update, then the view's frame and overlay drawn on
 * its surface. Runs until stopRunning.
 */
public class GameThread extends Thread {
	/**
	 * Slept after every pass, paused or not, so a pass takes at least 16 ms, which is about 62
	 * passes a second at most.
	 */
	private static final long FRAME_DELAY = 16;

	public volatile boolean paused = false;
	private volatile boolean running = true;
	private GameView view;
	private GameListener listener;

	public GameThread(GameView view, GameListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void run() {
		SurfaceHolder holder = view.getHolder();
		while (running) {
			if (!paused) {
				listener.onUpdate();
				// Null while there is no surface, so the frame is skipped.
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					view.drawFrame(canvas);
					view.drawOverlay(canvas);
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				sleep(FRAME_DELAY);
			} catch (InterruptedException e) {
				// An interrupt during the sleep ends the loop just as stopRunning does.
				running = false;
			}
		}
	}

	public void pauseRendering() {
		paused = true;
	}

	public void resumeRendering() {
		paused = false;
	}

	public void stopRunning() {
		running = false;
	}
}
