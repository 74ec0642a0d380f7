/*
 * SurfaceView that turns key and touch input into empty hook methods for subclasses to override,
 * and drives a GameThread built with a GameListener. startGame must run before the surface exists,
 * since surfaceCreated and pause both dereference thread. surfaceCreated replaces a thread that
 * has ended and resumes rendering, while surfaceDestroyed stops and pauses it.
 */
package com.jallatix.friends.bear1.all;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jallatix.friends.bear1.all.listener.GameListener;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public int counter = 0;
	private SurfaceHolder holder;
	public GameThread thread;
	public boolean touching = false;
	public float scale = 0;
	public DisplayMetrics displayMetrics = null;
	public int screenWidth = 0;
	public int screenHeight = 0;
	public float offsetX = 0;
	public float offsetY = 0;

	public void onSizeChanged(int width, int height) {
	}

	public void onTouchDown(int x, int y, int pressure) {
	}

	public void drawFrame(Canvas g) {
	}

	GameListener listener;

	/**
	 * Screen size is copied once from the given metrics; the other constructor leaves screenWidth
	 * and screenHeight at 0 and its metrics empty.
	 */
	public GameView(Context context, DisplayMetrics metrics) {
		super(context);
		
		  setFocusable(true);

		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		displayMetrics = metrics;
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
	}

	public GameView(Context context) {
		super(context);
		setFocusable(true);

		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		displayMetrics = new DisplayMetrics();
	}

	/**
	 * The listener is kept so that surfaceCreated can build a replacement thread with it.
	 */
	public void startGame(GameListener listener) {
		this.listener=listener;
		thread = new GameThread(this,listener);
		
		thread.start();
	}

	public void releaseLeft() {
	}

	public void drawOverlay(Canvas g) {
	}

	public void onTouchMove(int x, int y, int pressure) {
	}

	public void releaseRight() {
	}

	public void onTouchUp(int x, int y, int pressure) {
	}

	public void releaseUp() {
	}

	public void releaseDown() {
	}

	public void releaseFire() {
	}

	public void pressLeft() {
	}

	public void pressRight() {
	}

	public void pressUp() {
	}

	public void pressDown() {
	}

	public void pressFire() {
	}

	public void onHome() {
	}

	public void onBack() {
	}

	public void onSearch() {
	}

	public void onMenu() {
	}

	public void pause() {
		thread.pauseRendering();
	}

	public void resume() {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Each D-pad key calls its press hook and then its release hook at once, so subclasses see
		// one tap per key-down, not a held key; every key still reaches super.onKeyDown, whose
		// result is returned.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			pressLeft();
			releaseLeft();
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			pressRight();
			releaseRight();
			break;

		case KeyEvent.KEYCODE_DPAD_UP:
			pressUp();
			releaseUp();
			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			pressDown();
			releaseDown();
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
			pressFire();
			releaseFire();
			break;

		case KeyEvent.KEYCODE_HOME:
			onHome();
			break;

		case KeyEvent.KEYCODE_BACK:
			onBack();
			break;

		case KeyEvent.KEYCODE_SEARCH:
			onSearch();
			break;
		case KeyEvent.KEYCODE_MENU:
			onMenu();
			break;
		}

		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Pressure is scaled by 100 and truncated, so a reading of 0.47 becomes 47.
		int pressure = (int) (event.getPressure() * 100);
		// Returning true on ACTION_DOWN claims the gesture, so the MOVE and UP events that follow
		// are delivered here; those two then fall through to super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
			onTouchDown(x, y, pressure);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			onTouchMove(x, y, pressure);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
			onTouchUp(x, y, pressure);
		}

		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		return super.onTrackballEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only the hook is told; screenWidth and screenHeight keep their constructor values.
		onSizeChanged(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Java thread cannot be started twice, so one that has ended is replaced by a new
		// GameThread on the saved listener before rendering resumes.
		if (!thread.isAlive()) {
			thread = new GameThread(this,listener);
			thread.start();
		} 
		if (thread!=null) {
			thread.resumeRendering();
		}
	    
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Both stop and pause are requested when the surface goes away; surfaceCreated later
		// replaces the thread if it has ended.
		thread.stopRunning();
		thread.pauseRendering();
	}
}
