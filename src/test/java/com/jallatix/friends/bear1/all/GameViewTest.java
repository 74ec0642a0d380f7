/*
 * Checks GameView through an anonymous subclass whose hooks only record their names and arguments
 * in events, which the game thread also writes to. One test drives the loop on the screen surface
 * and checks the update and draw order, pausing, and a new thread after the surface is recreated.
 * The other feeds touches and keys and checks the recorded hooks.
 */
package com.jallatix.friends.bear1.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	/**
	 * Synchronised because both the game thread and the test thread add to it.
	 */
	private final List<String> events = Collections.synchronizedList(new ArrayList<>());

	private GameView view() {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.widthPixels = 20;
		metrics.heightPixels = 30;
		return new GameView(Robolectric.setupActivity(Activity.class), metrics) {
			public void drawFrame(Canvas g) { events.add("frame"); }
			public void drawOverlay(Canvas g) { events.add("overlay"); }
			public void onTouchDown(int x, int y, int p) { events.add("down " + x + " " + y + " " + p); }
			public void onTouchMove(int x, int y, int p) { events.add("move " + x + " " + y + " " + p); }
			public void onTouchUp(int x, int y, int p) { events.add("up " + x + " " + y + " " + p); }
			public void pressFire() { events.add("pressFire"); }
			public void releaseFire() { events.add("releaseFire"); }
			public void onBack() { events.add("back"); }
		};
	}

	private String seen() {
		// Joining iterates the list, which must hold its lock while the game thread may still add
		// to it.
		synchronized (events) {
			return String.join(",", events);
		}
	}

	@Test
	public void loopUpdatesThenDrawsEachFrameUntilPausedOrStopped() throws Exception {
		GameView view = view();
		view.startGame(() -> events.add("update"));
		ShadowScreenSurface.show(view);
		Thread.sleep(150);
		view.pause();
		Thread.sleep(50);
		String paused = seen();
		// Updates come alone until show gives a canvas; after that, every pass is update, frame,
		// overlay, in that order.
		assertTrue(paused, paused.matches("(update,)+frame,overlay(,update,frame,overlay)+"));
		Thread.sleep(100);
		// Nothing is added after the 50 ms settle, so a paused view neither updates nor draws.
		assertEquals(paused, seen());

		GameThread first = view.thread;
		view.surfaceDestroyed(view.getHolder());
		first.join(1000);
		assertFalse(first.isAlive());
		events.clear();
		view.surfaceCreated(view.getHolder());
		// surfaceCreated after a destroy starts a fresh GameThread rather than reusing the ended
		// one.
		assertNotSame(first, view.thread);
		Thread.sleep(150);
		assertTrue(seen().contains("update,frame,overlay"));
		view.surfaceDestroyed(view.getHolder());
	}

	@Test
	public void touchesAndKeysReachTheHooksAndGoOnToDefaultHandling() {
		GameView view = view();
		// Pressure reaches the hooks scaled by 100 as an int: 0.5 gives 50, 1 gives 100 and 0
		// gives 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0.5f, 1, 0, 1, 1, 0, 0));
		assertTrue(view.touching);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 7, 8, 1f, 1, 0, 1, 1, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 9, 10, 0f, 1, 0, 1, 1, 0, 0));
		assertFalse(view.touching);

		view.setClickable(true);
		// One centre key press records pressFire then releaseFire, and, with the view clickable,
		// still reaches default handling, which marks the view pressed.
		view.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(view.isPressed());
		view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("down 5 6 50,move 7 8 100,up 9 10 0,pressFire,releaseFire,back", seen());
	}
}
