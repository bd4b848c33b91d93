/*
 * Runs on the main handler once LegacyShareTask has written the file. It calls progress.c(), turns
 * the file into a content Uri through the FileProvider authority "<package>.provider", and opens a
 * chooser for an ACTION_SEND intent carrying the image and a store link.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class LegacyShareDoneTask implements Runnable {
    public final LegacyShareTask task;
    public final File imageFile;

    public LegacyShareDoneTask(LegacyShareTask task, File imageFile) {
        this.task = task;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        task.listener.progress.c();

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths that
        // provider is set up to serve.
        Uri imageUri = FileProvider.getUriForFile(task.listener.activity, task.listener.activity.getApplicationContext().getPackageName() + ".provider", imageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi please check out this amazing wallpaper application " + "https://play.google.com/store/apps/details?id=" + task.listener.activity.getPackageName());
        shareIntent.setType("image/*");
        task.listener.activity.startActivity(Intent.createChooser(shareIntent, "Share Wallpaper with"));
    }
}
