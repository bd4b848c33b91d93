/*
 * Starts a share on SDK levels above M. It closes the tap bar menu and, only with storage
 * permission, writes "Sharing Wallpaper" into progress and queues a ShareTask on the single worker
 * thread. Without permission it requests it and queues nothing, so the user taps again after
 * granting.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class ShareClickListener implements View.OnClickListener {

    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public ShareClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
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

            // ShareTask both writes the file and starts the chooser before posting ShareDoneTask.
            service.execute(new ShareTask(ShareClickListener.this));
        } else {
            // Permission is required
            activity.requestStoragePermission();
        }

    }
}
