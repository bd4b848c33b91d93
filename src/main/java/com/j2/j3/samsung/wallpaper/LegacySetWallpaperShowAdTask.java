/*
 * Shows the interstitial over the activity. It is posted 1750 ms after the success message when
 * the rating flag is 1.
 */
package com.j2.j3.samsung.wallpaper;

public class LegacySetWallpaperShowAdTask implements Runnable{
    public final LegacySetWallpaperDoneTask task;

    public LegacySetWallpaperShowAdTask(LegacySetWallpaperDoneTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        task.task.listener.activity.interstitialAd.show(task.task.listener.activity);
    }
}
