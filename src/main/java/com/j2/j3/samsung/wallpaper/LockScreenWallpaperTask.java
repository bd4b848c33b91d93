/*
 * Sets only the lock-screen wallpaper on the worker thread. It raises the shared downloadCount,
 * scales the current page's drawable to the display's pixel size, then clears the lock wallpaper
 * and sets the new bitmap with FLAG_LOCK. An IOException shows a lock-screen failure snackbar,
 * calls progress.c() and returns, and success posts LockScreenWallpaperDoneTask to the main
 * handler.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;

import app.rating.ui.WallpaperList;

import java.io.IOException;

public class LockScreenWallpaperTask implements Runnable{
    public final LockScreenWallpaperClickListener listener;

    public LockScreenWallpaperTask(LockScreenWallpaperClickListener listener) {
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
            // 1080x1920 display becomes 1080x1920.
            wallpaperBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, width, height, true);
            wm.clear(WallpaperManager.FLAG_LOCK); // Clear the lock screen wallpaper
            // This overload and FLAG_LOCK need API 24, and the activity uses this task only above
            // M (API 23), so the minimum holds. The null crop hint uses the whole bitmap, and
            // false turns off backup.
            wm.setBitmap(wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK); // Set the new lock screen wallpaper
            //
            // Here we have set wallpaper for only Lockscreen



        } catch (IOException e) {
            // The message is built inline, with the same background color and white text as the
            // other failure snackbars.
            TSnackbar snackbar = TSnackbar.make(
                    listener.activity.findViewById(android.R.id.content), "LockScreen Wallpaper Setting Failed", TSnackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.parseColor("#FFDE03"));  // Changing the background color
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);  // Changing the text color
            snackbar.show();

            e.printStackTrace();
            listener.progress.c();
            return;
        }

        // Posted only after success; a failure hides the progress above.
        listener.handler.post(new LockScreenWallpaperDoneTask(this));
    }
}
