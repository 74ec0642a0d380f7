/*
 * Launches MainActivity under Robolectric with native graphics and checks the game end to end. The
 * tests cover the launch state, the intro pixels drawn on the screen surface, what starts the
 * animation, its timing and its ending, its sound cue, a texture that cannot be read, and the
 * bitmap kept across activities. Each test leaves through stop, so no game thread outlives it.
 */
package com.jallatix.friends.bear1.all.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.jallatix.friends.bear1.all.ApplicationBitmap;
import com.jallatix.friends.bear1.all.ShadowScreenSurface;
import com.jallatix.friends.bear1.all.sprite.AnimatedSprite;
import com.jallatix.friends.bear1.all.sprite.AssetSprite;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
public class MainActivityTest {
	private MainActivity activity;
	private MainScene scene;

	@Before
	public void launch() {
		// Every media data source gets a 100 ms duration and no preparation delay, which
		// Robolectric's MediaPlayer shadow needs before the cue can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		activity = Robolectric.setupActivity(MainActivity.class);
		scene = activity.scene;
	}

	@After
	public void stop() {
		// Ends the game thread that the launch started.
		scene.surfaceDestroyed(scene.getHolder());
	}

	@Test
	public void launchesFullScreenOnTheIntroWithItsThreadRunning() {
		assertTrue(activity.getApplication() instanceof ApplicationBitmap);
		assertSame(activity.findViewById(android.R.id.content), scene.getParent());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(scene.thread.isAlive());
		assertTrue(scene.isIntro);
		assertFalse(scene.animation.visible);
	}

	@Test
	public void introDrawsTheBackgroundOverTheFillAndTheTargetOnTop() throws Exception {
		Bitmap screen = ShadowScreenSurface.show(scene);
		// The 200 ms lets several frames draw; pausing and then waiting 50 ms more lets the last
		// frame finish before any pixel is read.
		Thread.sleep(200);
		scene.pause();
		Thread.sleep(50);
		int blue = 0xFF3070C0;
		// Both corners show the background colour, so the background covers the black fill.
		assertEquals(blue, screen.getPixel(0, 0));
		assertEquals(blue, screen.getPixel(screen.getWidth() - 1, screen.getHeight() - 1));
		int x = (int) scene.target.x, y = (int) scene.target.y;
		// One pixel up and left of the target's corner is background; one pixel down and right is
		// the target's white.
		assertEquals(blue, screen.getPixel(x - 1, y - 1));
		assertEquals(0xFFFFFFFF, screen.getPixel(x + 1, y + 1));
	}

	private void tap(double x, double y) {
		scene.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) x, (float) y, 0));
	}

	@Test
	public void onlyATapInsideTheTargetPlaysTheAnimation() {
		// A point on the target's left edge and one outside it both miss; only the inside point
		// starts the animation.
		tap(scene.target.x, scene.target.y + 1);
		tap(scene.target.x - 5, scene.target.y - 5);
		assertTrue(scene.isIntro);
		tap(scene.target.x + 1, scene.target.y + 1);
		assertFalse(scene.isIntro);
		assertTrue(scene.animation.visible && scene.animation.running);
	}

	@Test
	public void dpadCentrePlaysTheAnimation() {
		scene.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertFalse(scene.isIntro);
		assertTrue(scene.animation.visible && scene.animation.running);
	}

	private void playToTheEnd(AnimatedSprite animation) throws Exception {
		// Pausing the thread leaves onUpdate to the test alone, so frame steps depend only on the
		// sleeps below.
		scene.pause();
		scene.pressFire();
		// The first update after play stays on frame 0.
		scene.onUpdate();
		assertEquals(0, animation.index);
		for (int i = 1; i <= MainScene.FRAMES.length; i++) {
			Thread.sleep(MainScene.FRAME_DURATION);
			scene.onUpdate();
			// A second update within the same duration must not step again, so each FRAME_DURATION
			// advances exactly one frame. With three frames, the index goes 1, 2 and then wraps to
			// 0.
			scene.onUpdate();
			assertEquals(i % MainScene.FRAMES.length, animation.index);
		}
	}

	@Test
	public void animationStepsOncePerFrameDurationThenEndsOnTheIntro() throws Exception {
		playToTheEnd(scene.animation);
		// Without a loop, the animation hides and stops, the intro returns, the thread's rendering
		// resumes and the activity logs the end.
		assertFalse(scene.animation.visible || scene.animation.running);
		assertTrue(scene.isIntro);
		assertFalse(scene.thread.paused);
		assertTrue(ShadowLog.getLogsForTag("Candroid").stream().anyMatch(l -> l.msg.equals("Animation finished")));
	}

	@Test
	public void loopingAnimationStartsOver() throws Exception {
		scene.animation.enableLoop();
		playToTheEnd(scene.animation);
		assertTrue(scene.animation.visible && scene.animation.running);
		assertFalse(scene.isIntro);
		// A looping animation keeps playing, and the thread stays paused as playToTheEnd left it.
		assertTrue(scene.thread.paused);
	}

	@Test
	public void cuedFramePlaysItsSound() throws Exception {
		// Data sources from asset descriptors become strings keyed on the offset, so the player's
		// source can be compared with the cue's.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Stepping once from the start plays the cue and creates one player.
		scene.animation.nextFrame();
		try (AssetFileDescriptor cue = activity.getAssets().openFd(MainScene.CUE)) {
			assertEquals(DataSource.toDataSource(cue.getFileDescriptor(), cue.getStartOffset(), cue.getLength()),
					players.get(0).getDataSource());
		}
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void unreadableTextureIsLoggedAndThrown() {
		// A path-only frame makes AssetSprite read the asset when it is drawn, so a missing asset
		// throws there, with its message and a log line.
		AssetSprite sprite = new AssetSprite(activity, new BitmapFrame("missing.png"), 10, 10);
		try {
			sprite.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
			throw new AssertionError("drawn");
		} catch (NullPointerException e) {
			assertEquals("Can't find Texture: missing.png", e.getMessage());
		}
		assertTrue(ShadowLog.getLogsForTag("Candroid").stream().anyMatch(l -> l.msg.endsWith("Texture: missing.png")));
	}

	@Test
	public void aNewActivityReusesTheBitmapThatTheAppHolds() {
		Bitmap held = ((ApplicationBitmap) activity.getApplication()).getBitmap();
		MainActivity second = Robolectric.setupActivity(MainActivity.class);
		assertSame(held, ((ApplicationBitmap) second.getApplication()).getBitmap());
		// The second activity has its own game thread, which must also be ended.
		second.scene.surfaceDestroyed(second.scene.getHolder());
	}
}
