/*
 * Starts a download when the download button is tapped on newer devices. It closes the tap bar
 * menu and, only when storage permission is granted, writes "Downloading Wallpaper" into progress
 * and queues a DownloadTask on the executor. Without permission it asks for it and queues nothing.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class DownloadClickListener implements View.OnClickListener {
    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public DownloadClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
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
        // After a grant the user must tap again, because onRequestPermissionsResult only logs the
        // result.
        if (activity.hasStoragePermission()) {
            progress.a_4 = "Downloading Wallpaper";
            progress.b.setText(progress.a_4);
            progress.b();
            service.execute(new DownloadTask(DownloadClickListener.this));
        } else {
            // Permission is required
            activity.requestStoragePermission();
        }
    }
}
