/*
 * Writes the current wallpaper to a share file on the worker thread. It counts the action, decodes
 * the drawable at the pager's position and saves it as "<app name>.png" in the app-named folder at
 * the external storage root. A write failure shows the share-failure message, calls progress.c()
 * and returns; otherwise the file is handed to LegacyShareDoneTask on the main handler.
 */
package com.j2.j3.samsung.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.rating.ui.WallpaperList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LegacyShareTask implements Runnable{
    public final LegacyShareClickListener listener;

    public LegacyShareTask(LegacyShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Save the changes to the SharedPreferences
        listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
        // Save the changes to the SharedPreferences
        listener.editor.apply();
        Bitmap bitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File dirImages = new File(sdCardDirectory.getAbsolutePath() + "/" + listener.activity.getString(R.string.app_name) + "/");
        dirImages.mkdir();

        // The name is fixed, so every share overwrites the previous file. It sits in the same
        // folder as the numbered downloads.
        File image = new File(dirImages, listener.activity.getString(R.string.app_name) + ".png");
        try (OutputStream outputStream = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            listener.activity.showShareFailed();

            e.printStackTrace();
            listener.progress.c();
            return;
        } catch (IOException e) {
            listener.activity.showShareFailed();
            e.printStackTrace();
            listener.progress.c();
            return;
        }
        // The file is passed on only when it was written.
        listener.handler.post(new LegacyShareDoneTask(this, image));
    }
}
