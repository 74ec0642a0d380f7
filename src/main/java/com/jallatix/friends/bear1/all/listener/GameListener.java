/*
 * The single callback the game loop makes once per unpaused pass.
 */
package com.jallatix.friends.bear1.all.listener;

/**
 * The game's per-frame call, made by GameThread before each frame is drawn.
 */
public interface GameListener {
	public void onUpdate();
}
