/*
 * Starts setting the home wallpaper on SDK M and lower. It closes the tap bar menu, writes
 * "Setting Wallpaper" into progress and queues a LegacySetWallpaperTask on the worker thread. No
 * storage permission is checked, as the task writes no file.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import f.a.a.c_2;

import java.util.concurrent.ExecutorService;

public class LegacySetWallpaperClickListener implements View.OnClickListener {
    public final SmwFullImageActivity activity;
    public final c_2 progress;
    public final ExecutorService service;

    public final SharedPreferences.Editor editor;

    public final ViewPager pager;
    public final Handler handler;

    public LegacySetWallpaperClickListener(SmwFullImageActivity activity, c_2 progress, ExecutorService service, SharedPreferences.Editor editor, ViewPager pager, Handler handler) {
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
        //Set Wallpaper on homescreen
        progress.a_4 = "Setting Wallpaper";
        progress.b.setText(progress.a_4);
        progress.b();
        // A second tap queues another task, and the single thread runs them in order.
        service.execute(new LegacySetWallpaperTask(LegacySetWallpaperClickListener.this));
    }
}
