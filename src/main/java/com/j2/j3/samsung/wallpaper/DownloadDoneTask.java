/*
 * Decides what follows a finished download. DownloadTask posts it to the main-looper handler only
 * after the PNG was written. Every path calls progress.c() and then shows the storage or Pictures
 * message. Depending on network state, the stored rating flag, downloadCount and a fresh random
 * index, it may also post an interstitial or a review request 1750 ms later on the same handler,
 * so the message appears first.
 */
package com.j2.j3.samsung.wallpaper;

import android.os.Build;

import app.rating.ui.NetworkUtil;

public class DownloadDoneTask implements Runnable{
    public final DownloadTask task;

    public DownloadDoneTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Offline, nothing is scheduled and only the message is shown.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(task.listener.activity.getApplicationContext());

        // Step 1: Get a random index.
        task.listener.activity.randomIndex = task.listener.activity.random.nextInt(3);
        // randomIndex comes from nextInt(3), so it is 0, 1 or 2. With adIndexA at 2, the flag-1
        // branch shows an ad on one value in three, and only while interstitialAd is non-null.
        if (isNetworkAvailable) {
            // Step 2: If the rating flag is 1 and the random index matches adIndexA,
            // show the ad after a short delay.
            if (task.listener.activity.ratingCount == 1) {
                //first Ad show
                if (task.listener.activity.adIndexA == task.listener.activity.randomIndex && task.listener.activity.interstitialAd != null) {
                    task.listener.progress.c();
                    // DownloadTask saved to an app-named folder at the external storage root on
                    // API 29 (Q) and lower, and to Pictures through MediaStore on newer levels.
                    // Each branch below repeats this split so the message names the right place.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                        task.listener.activity.showDownloadedStorage();
                    }else {
                        task.listener.activity.showDownloadedPictures();
                    }
                    // Show the ad
                    task.listener.handler.postDelayed(new DownloadShowAdTask(this), 1750);

                } else {
                    //If thre is no ad call By Index
                    task.listener.progress.c();
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                        task.listener.activity.showDownloadedStorage();
                    }else {
                        task.listener.activity.showDownloadedPictures();
                    }

                }
                // Step 3: If the rating flag is 0 and downloadCount >= 9, request a review.
            } else if (task.listener.activity.ratingCount == 0) {

                // DownloadTask has already raised downloadCount, so a count of 8 becomes 9 on this
                // download and the review reset is posted instead of an ad. The >= also catches a
                // stored count above 9.
                if (task.listener.activity.downloadCount >= 9) {
                    task.listener.progress.c();
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                        task.listener.activity.showDownloadedStorage();
                    }else {
                        task.listener.activity.showDownloadedPictures();
                    }

                    //if Download-Count is 9 then reset count
                    task.listener.handler.postDelayed(new DownloadResetCounterTask(this), 1750);
                    //
                } else {
                    // Two of the three random values lead to an ad here: 2 matches adIndexA and 0
                    // matches DEFAULT_INDEX, each only while interstitialAd is non-null.
                    if (task.listener.activity.adIndexA == task.listener.activity.randomIndex && task.listener.activity.interstitialAd != null
                            || task.listener.activity.randomIndex == SmwFullImageActivity.DEFAULT_INDEX && task.listener.activity.interstitialAd != null) {
                        task.listener.progress.c();
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                            task.listener.activity.showDownloadedStorage();
                        }else {
                            task.listener.activity.showDownloadedPictures();
                        }


                        // Show the ad

                        task.listener.handler.postDelayed(new DownloadShowAdDelayedTask(this), 1750);

                    } else {
                        task.listener.progress.c();
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                            task.listener.activity.showDownloadedStorage();
                        }else {
                            task.listener.activity.showDownloadedPictures();
                        }


                    }

                }

            } else {
                // A rating flag other than 0 or 1 gets only the message.
                task.listener.progress.c();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                    task.listener.activity.showDownloadedStorage();
                }else {
                    task.listener.activity.showDownloadedPictures();
                }

            }
        }
        //if network not available.
        else {


            task.listener.progress.c();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                task.listener.activity.showDownloadedStorage();
            }else {
                task.listener.activity.showDownloadedPictures();
            }

        }

    }
}
