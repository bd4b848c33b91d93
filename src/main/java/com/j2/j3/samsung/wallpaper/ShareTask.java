/*
 * Writes the current wallpaper to a share file and opens a share chooser, all on the worker
 * thread. It counts the action and saves the current drawable as "<app name>.png" in the
 * app-specific external files folder. A write failure shows the share-failure message, calls
 * progress.c() and returns. Otherwise a FileProvider Uri goes into an ACTION_SEND intent, the
 * chooser starts, and ShareDoneTask is posted to the main handler.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.rating.ui.WallpaperList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareTask implements Runnable {
    public final ShareClickListener listener;

    public ShareTask(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Save the changes to the SharedPreferences
        listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
        // Save the changes to the SharedPreferences
        listener.editor.apply();
        Bitmap bitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));
        File filesDir = listener.activity.getExternalFilesDir(listener.activity.getString(R.string.app_name));
        // The name is fixed, so each share overwrites the previous file.
        File outputFile = new File(filesDir, listener.activity.getString(R.string.app_name) + ".png");
        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();

        } catch (IOException e) {
            listener.activity.showShareFailed();
            e.printStackTrace();
            // Nothing to share: no Uri and no chooser for a missing or partial file.
            listener.progress.c();
            return;
        }

        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths that provider serves.
        Uri fileUri = FileProvider.getUriForFile(listener.activity, listener.activity.getApplicationContext().getPackageName() + ".provider", outputFile);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi please check this amazing wallpaper application " + "https://play.google.com/store/apps/details?id=" + listener.activity.getPackageName());

        sendIntent.setType("image/*");
        listener.activity.startActivity(Intent.createChooser(sendIntent, "Share Wallpaper with"));
        listener.handler.post(new ShareDoneTask(this));
    }
}
