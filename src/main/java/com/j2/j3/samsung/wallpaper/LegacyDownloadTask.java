/*
 * Saves the current wallpaper as a PNG on the single worker thread, in a folder named after the
 * app at the external storage root. A write failure shows the failure message, calls progress.c()
 * and returns. Only a full write posts LegacyDownloadDoneTask to the main handler.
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

public class LegacyDownloadTask implements Runnable{
    public final LegacyDownloadClickListener listener;

    public LegacyDownloadTask(LegacyDownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The count is raised and saved before the write, so a failed download still counts toward
        // the threshold of 9.
        listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
        listener.editor.apply();
        // The page index names the file: page 3 gives "<app name> No.3.png", and saving that page
        // again overwrites it.
        String filename = String.valueOf(listener.pager.getCurrentItem());
        String wallpaperName = listener.activity.getString(R.string.app_name);
        Bitmap bitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File dirImages = new File(sdCardDirectory.getAbsolutePath() + "/" + listener.activity.getString(R.string.app_name) + "/");
        // If the folder is missing and cannot be made, opening the stream below throws
        // FileNotFoundException and takes the failure branch.
        dirImages.mkdir();

        File image = new File(dirImages, wallpaperName + " No." + filename + ".png");
        try (OutputStream outputStream = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            listener.activity.showDownloadFailed();

            e.printStackTrace();
            listener.progress.c();
            return;
        } catch (IOException e) {
            listener.activity.showDownloadFailed();
            e.printStackTrace();
            listener.progress.c();
            return;
        }
        // Posted only after success, so a failure is not followed by the "downloaded" message.
        listener.handler.post(new LegacyDownloadDoneTask(this));
    }
}
