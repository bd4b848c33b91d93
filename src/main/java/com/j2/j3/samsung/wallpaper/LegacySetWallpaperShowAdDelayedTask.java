/*
 * Shows the interstitial over the activity. It is posted 1750 ms after the success message when
 * the rating flag is 0.
 */
package com.j2.j3.samsung.wallpaper;

public class LegacySetWallpaperShowAdDelayedTask implements Runnable{
    public final LegacySetWallpaperDoneTask task;

    public LegacySetWallpaperShowAdDelayedTask(LegacySetWallpaperDoneTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        task.task.listener.activity.interstitialAd.show(task.task.listener.activity);
    }
}
