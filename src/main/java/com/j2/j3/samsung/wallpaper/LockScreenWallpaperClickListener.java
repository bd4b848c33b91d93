/*
 * Starts setting the lock-screen wallpaper, and the activity wires it only when SDK_INT is above
 * M. It closes the tap bar menu, writes "Setting LockScreen Wallpaper" into progress and queues a
 * LockScreenWallpaperTask on the single worker thread. No storage permission is checked.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class LockScreenWallpaperClickListener implements View.OnClickListener {
    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public LockScreenWallpaperClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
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
        progress.a_4 = "Setting LockScreen Wallpaper";
        progress.b.setText(progress.a_4);
        progress.b();

        // Taps are queued, not dropped, because the executor runs one task at a time in order.
        service.execute(new LockScreenWallpaperTask(LockScreenWallpaperClickListener.this));

    }
}
