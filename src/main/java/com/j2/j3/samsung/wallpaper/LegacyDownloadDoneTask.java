package com.j2.j3.samsung.wallpaper;

import android.os.Handler;

import app.rating.ui.NetworkUtil;

/**
 * Runs on the main thread after a legacy download. It may show an ad or start a review after 1750
 * ms.
 */
public class LegacyDownloadDoneTask implements Runnable{
    public final LegacyDownloadTask task;

    public LegacyDownloadDoneTask(LegacyDownloadTask task) {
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
                    task.listener.activity.showDownloadedStorage();
                    // Show the ad
                    new Handler().postDelayed(new LegacyDownloadShowAdTask(this), 1750);

                } else {
                    //If thre is no ad call By Index
                    task.listener.progress.c();
                    task.listener.activity.showDownloadedStorage();


                }
                // Step 3: If the rating flag is 0 and downloadCount >= 9, request a review.
            } else if (task.listener.activity.ratingCount == 0) {

                // At 9 or more, the reset task requests a review and clears the count.
                if (task.listener.activity.downloadCount >= 9) {
                    task.listener.progress.c();
                    task.listener.activity.showDownloadedStorage();

                    //if Download-Count is 9 then reset count
                    new Handler().postDelayed(new LegacyDownloadResetCounterTask(this), 1750);
                    //
                } else {
                    if (task.listener.activity.adIndexA == task.listener.activity.randomIndex && task.listener.activity.interstitialAd != null
                            || task.listener.activity.randomIndex == SmwFullImageActivity.DEFAULT_INDEX && task.listener.activity.interstitialAd != null) {
                        task.listener.progress.c();
                        task.listener.activity.showDownloadedStorage();


                        // Show the ad

                        new Handler().postDelayed(new LegacyDownloadShowAdDelayedTask(this), 1750);

                    } else {
                        task.listener.progress.c();
                        task.listener.activity.showDownloadedStorage();


                    }

                }

            } else {
                task.listener.progress.c();
                task.listener.activity.showDownloadedStorage();

            }
        }
        //if network not available.
        else {


            task.listener.progress.c();
            task.listener.activity.showDownloadedStorage();

        }
    }
}
