/*
 * Sprite that draws an image from the app's assets folder. On every draw it decodes the file named
 * by path as ARGB_8888, scales it into the rect from (0,0) to (x,y), and recycles the bitmap
 * straight away. Changing path, as AnimatedSprite does, is enough to change the image shown.
 */
package com.jallatix.friends.bear1.all.sprite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.jallatix.friends.bear1.all.Sprite;
import com.jallatix.friends.bear1.all.texture.BitmapFrame;

import java.io.IOException;
import java.io.InputStream;

public class AssetSprite extends Sprite {
	public String path = null;
	public boolean visible = true;
	private Context context;

	public AssetSprite(Context context, BitmapFrame bitmapFrame, int width,
			int height) {
		// x and y hold the size the asset is drawn at
		this.x = width;
		this.y = height;
		this.context = context;
		this.path = bitmapFrame.path;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void draw(Canvas canvas) {
		if (visible) {
			InputStream is = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			try {
				AssetManager assets = context.getResources().getAssets();
				is = assets.open(path);

				Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);

				// Draw Rect to fit Bitmap in
				RectF frame = new RectF(0.0F, 0.0F, (int) x, (int) y);

				// Draw
				canvas.drawBitmap(bitmap, null, frame, null);

				// Clean up and tell system, so it can GC it
				bitmap.recycle();
				bitmap = null;

			} catch (IOException e) {
				Log.e("Candroid", "Can't find/load Texture: " + path);
				// A missing asset is logged and rethrown as a NullPointerException, so the failure
				// escapes draw to its caller.
				throw new NullPointerException("Can't find Texture: " + path);
			} finally {
				// The stream is closed even when decoding or drawing throws; a failed close is
				// only logged.
				if (is != null) {
					try {
						is.close();
						is = null;
					} catch (IOException e) {
						Log.d("Candroid", "Can't close BitmapInputStream");
					}
				}
			}
		}
	}
}
