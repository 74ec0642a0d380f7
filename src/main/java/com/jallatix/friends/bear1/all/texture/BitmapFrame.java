/*
 * Pairs an asset path with an optional decoded Bitmap. One constructor keeps the path alone with
 * bitmap null, one wraps a bitmap already held, and one decodes the asset at once.
 */
package com.jallatix.friends.bear1.all.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * An asset by its path, and, for sprites that draw from a bitmap, that asset decoded.
 */
public class BitmapFrame {
	public String path;
	public Bitmap bitmap;

	/**
	 * Path only, for sprites that decode the asset on each draw.
	 */
	public BitmapFrame(String path) {
		this.path = path;
	}

	public BitmapFrame(String path, Bitmap bitmap) {
		this.path = path;
		this.bitmap = bitmap;
	}

	/**
	 * Decodes the asset now. An unreadable one ends as in AssetSprite.draw.
	 */
	public BitmapFrame(Context context, String path) {
		this.path = path;
		try (InputStream is = context.getAssets().open(path)) {
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			Log.e("Candroid", "Can't find/load Texture: " + path);
			// This message matches the one the activity test expects when drawing a path-only
			// frame that cannot be read.
			throw new NullPointerException("Can't find Texture: " + path);
		}
	}
}
