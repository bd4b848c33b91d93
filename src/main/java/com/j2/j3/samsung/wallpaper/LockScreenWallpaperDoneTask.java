package com.j2.j3.samsung.wallpaper;

import app.rating.ui.NetworkUtil;

/**
 * Runs on the main thread after the lock screen wallpaper is set. It shows success and may show an
 * ad or start a review after 1750 ms.
 */
public class LockScreenWallpaperDoneTask implements Runnable{
    public final LockScreenWallpaperTask task;

    public LockScreenWallpaperDoneTask(LockScreenWallpaperTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(task.listener.activity.getApplicationContext());
        // Step 1: Get a random index.
        task.listener.activity.randomIndex = task.listener.activity.random.nextInt(3);
        if (isNetworkAvailable) {
            // Step 2: If the rating flag is 1 and the random index matches adIndexA,
            // show the ad after a short delay.
            if (task.listener.activity.ratingCount == 1) {
                //first Ad show
                if (task.listener.activity.adIndexA == task.listener.activity.randomIndex && task.listener.activity.interstitialAd != null) {
                    task.listener.progress.c();
                    task.listener.activity.showLockScreenSuccess();
                    // Show the ad
                    task.listener.handler.postDelayed(new LockScreenWallpaperShowAdTask(this), 1750);

                } else {
                    //If thre is no ad call By Index
                    task.listener.progress.c();
                    task.listener.activity.showLockScreenSuccess();


                }
                // Step 3: If the rating flag is 0 and downloadCount >= 9, request a review.
            } else if (task.listener.activity.ratingCount == 0) {

                // At 9 or more, the reset task requests a review and clears the count.
                if (task.listener.activity.downloadCount >= 9) {
                    task.listener.progress.c();
                    task.listener.activity.showLockScreenSuccess();

                    //if Download-Count is 9 then reset count
                    task.listener.handler.postDelayed(new LockScreenWallpaperResetCounterTask(this), 1750);
                    //
                } else {
                    if (task.listener.activity.adIndexA == task.listener.activity.randomIndex && task.listener.activity.interstitialAd != null
                            || task.listener.activity.randomIndex == SmwFullImageActivity.DEFAULT_INDEX && task.listener.activity.interstitialAd != null) {
                        task.listener.progress.c();
                        task.listener.activity.showLockScreenSuccess();

                        // Show the ad

                        task.listener.handler.postDelayed(new LockScreenWallpaperShowAdDelayedTask(this), 1750);

                    } else {
                        task.listener.progress.c();
                        task.listener.activity.showLockScreenSuccess();


                    }

                }

            } else {
                task.listener.progress.c();
                task.listener.activity.showLockScreenSuccess();

            }
        }
        //if network not available.
        else {


            task.listener.progress.c();
            task.listener.activity.showLockScreenSuccess();

        }
    }
}
