/*
 * Starts a share on SDK M and lower. It closes the tap bar menu and, only with storage permission,
 * writes "Sharing Wallpaper" into progress and queues a LegacyShareTask on the worker thread,
 * which writes to the external storage root. Without permission it requests it and queues nothing.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class LegacyShareClickListener implements View.OnClickListener {
    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public LegacyShareClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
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
            progress.a_4 = "Sharing Wallpaper";
            progress.b.setText(progress.a_4);
            progress.b();

            // LegacyShareTask later posts LegacyShareDoneTask, which opens the chooser on the main
            // thread.
            service.execute(new LegacyShareTask(LegacyShareClickListener.this));
        } else {
            // Permission is required
            activity.requestStoragePermission();
        }
    }
}
