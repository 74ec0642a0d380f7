/*
 * Application subclass that keeps one bitmap and one path string as shared state for the whole
 * process.
 */
package com.jallatix.friends.bear1.all;

import android.app.Application;
import android.graphics.Bitmap;

public class ApplicationBitmap extends Application {
	Bitmap bitmap;
	String path;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
