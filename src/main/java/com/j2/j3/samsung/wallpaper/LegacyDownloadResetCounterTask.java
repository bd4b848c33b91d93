/*
 * Runs 1750 ms after LegacyDownloadDoneTask reports a download that left downloadCount at 9 or
 * more. It calls requestReview(), then resets the count to 0 and saves it under "your_int_key".
 */
package com.j2.j3.samsung.wallpaper;

public class LegacyDownloadResetCounterTask implements Runnable{
    public final LegacyDownloadDoneTask task;

    public LegacyDownloadResetCounterTask(LegacyDownloadDoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.listener.activity.requestReview();
        // Reset your app specific variable
        task.task.listener.activity.downloadCount = 0;

        task.task.listener.editor.putInt("your_int_key", task.task.listener.activity.downloadCount);
        // Save the changes to the SharedPreferences
        task.task.listener.editor.apply();
    }
}
