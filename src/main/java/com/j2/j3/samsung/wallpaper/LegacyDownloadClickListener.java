/*
 * Starts a download on SDK M and lower, where the activity wires this listener to the download
 * button. It closes the tap bar menu and, only with storage permission, writes "Downloading
 * Wallpaper" into progress and queues a LegacyDownloadTask on the single worker thread. Without
 * permission it requests it and queues nothing.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class LegacyDownloadClickListener implements View.OnClickListener {
    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public LegacyDownloadClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
        this.activity = activity;
        this.progress = progress;
        this.service = service;
        this.editor = editor;
        this.pager = pager;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        activity.tapBarMenu.close();
        if (activity.hasStoragePermission()) {
            progress.a_4 = "Downloading Wallpaper";
            progress.b.setText(progress.a_4);
            progress.b();
            // The task reaches the activity, progress, editor, pager and handler through this
            // listener.
            service.execute(new LegacyDownloadTask(LegacyDownloadClickListener.this));
        } else {
            // Permission is required
            activity.requestStoragePermission();
        }
    }
}
