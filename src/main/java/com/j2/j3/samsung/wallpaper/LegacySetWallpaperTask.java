/*
 * Sets the wallpaper on the worker thread for SDK M and lower. It raises the shared downloadCount,
 * decodes the current page's drawable, scales it to the display's pixel size and passes it to
 * WallpaperManager.setBitmap without a target flag. An IOException shows the failure message and
 * returns, and success posts LegacySetWallpaperDoneTask to the main handler.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import app.rating.ui.WallpaperList;

import java.io.IOException;

public class LegacySetWallpaperTask implements Runnable {
    public final LegacySetWallpaperClickListener listener;

    public LegacySetWallpaperTask(LegacySetWallpaperClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {

            // Save the changes to the SharedPreferences
            listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
            listener.editor.apply();
            WallpaperManager wm = WallpaperManager.getInstance(listener.activity.getApplicationContext());
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));
            DisplayMetrics metrics = new DisplayMetrics();
            listener.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            // Scaling to exactly width by height drops the aspect ratio, so a 1000x2000 image on a
            // 1080x1920 display becomes 1080x1920. The true argument asks for filtered scaling.
            wallpaperBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, width, height, true);
            wm.setBitmap(wallpaperBitmap);

        } catch (IOException e) {
            listener.activity.showSetWallpaperFailed();
            e.printStackTrace();
            listener.progress.c();
            return;
        }

        // Posted only after success; a failure hides the progress above.
        listener.handler.post(new LegacySetWallpaperDoneTask(this));
    }
}
