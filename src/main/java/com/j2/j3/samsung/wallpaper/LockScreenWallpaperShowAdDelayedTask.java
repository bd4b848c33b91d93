/*
 * Shows the interstitial over the activity. It is posted 1750 ms after the lock-screen success
 * message when the rating flag is 0.
 */
package com.j2.j3.samsung.wallpaper;

public class LockScreenWallpaperShowAdDelayedTask implements Runnable{
    public final LockScreenWallpaperDoneTask task;

    public LockScreenWallpaperShowAdDelayedTask(LockScreenWallpaperDoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.listener.activity.interstitialAd.show(task.task.listener.activity);
    }
}
