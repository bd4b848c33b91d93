/*
 * Posted by ShareTask after it starts the chooser, and it only calls progress.c().
 */
package com.j2.j3.samsung.wallpaper;

public class ShareDoneTask implements Runnable{
    public final ShareTask task;

    public ShareDoneTask(ShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.progress.c();
    }
}
