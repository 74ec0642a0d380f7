/*
 * Plays a sound asset on a fresh MediaPlayer per call, so sounds can overlap. The player is
 * prepared synchronously, started, and released by its own completion listener.
 */
package com.jallatix.friends.bear1.all.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays sound assets by name, each on a MediaPlayer of its own that is released once it has
 * played.
 */
public class SoundPlayer {
	private Context context;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	public void play(String name) {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(name)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
		} catch (IOException e) {
			// A failed open or prepare releases the player and surfaces as a NullPointerException
			// that names the sound.
			player.release();
			Log.e("Candroid", "Can't find/load Sound: " + name);
			throw new NullPointerException("Can't find Sound: " + name);
		}
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
	}
}
