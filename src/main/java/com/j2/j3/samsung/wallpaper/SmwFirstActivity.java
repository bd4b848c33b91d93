/*
 * Landing screen that hides the action bar, animates its buttons, and loads a banner fragment and
 * a wallpaper list fragment into two containers. Button clicks go through onClick to store pages,
 * a share chooser or SmwHomeActivity. onCreate creates the shared UpdateManager singleton if it is
 * missing, sets its mode to 1, keeps a reference to it in updateManager, and attaches an
 * UpdateCheckListener to its stored info task. onResume then asks the update client for fresh info
 * on every resume, and it reads UpdateManager.instance, so it depends on onCreate having set that
 * instance. Back presses use a two-second double-press window that onDestroy cleans up.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import app.rating.ui.BannerAdFragment;
import app.rating.ui.NetworkUtil;
import app.rating.ui.WallpaperListFragment;
import app.task.core.DirectExecutorHolder;
import app.task.core.Task;
import app.update.info.UpdateInfo;
import app.update.listener.ImmediateResumeUpdateListener;
import app.update.listener.ResumeUpdateListener;
import app.update.listener.UpdateCheckListener;

public class SmwFirstActivity extends AppCompatActivity implements View.OnClickListener {

    public UpdateManager updateManager;

    /**
     * Set by the first back press and cleared by exitResetTask; a second press while it is true
     * lets the back action go through.
     */
    public boolean exitPending;
    public Handler handler = new Handler();
    /**
     * Posted with a delay on handler, and removed in onDestroy so it cannot run after the activity
     * is gone.
     */
    public final Runnable exitResetTask = new Runnable() {
        public void run() {
            exitPending = false;
        }
    };


    
    public void onBackPressed() {
        if (exitPending) {
            // Passes the press to the dispatcher, so registered callbacks or the default back
            // action run.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, "Press Back again to Exit", Toast.LENGTH_SHORT).show();
        // For example, presses at 0 s and 1.5 s go through, while a second press at 2.5 s only
        // shows the toast again.
        handler.postDelayed(exitResetTask, 2000);
    }

    @Override
    
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fmore:
                // Opening the store page needs a network; with none, a snackbar is shown and the
                // method returns without starting anything.
                if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.nework_eror), Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    Intent browse = new Intent();
                    browse.setAction(Intent.ACTION_VIEW);
                    browse.addCategory(Intent.CATEGORY_BROWSABLE);
                    browse.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
                    startActivity(browse);
                    break;
                }
            case R.id.frate:
                // The rating link has the same network check as the more-apps link.
                if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.nework_eror), Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    Intent browse = new Intent();
                    browse.setAction(Intent.ACTION_VIEW);
                    browse.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Built from getPackageName, so it always points at this app's own listing.
                    browse.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(browse);
                    break;
                }
            case R.id.fshare:
                // Sharing does not check the network; it only sends the link as plain text through
                // a chooser.
                String linkToShare = "https://play.google.com/store/apps/details?id=";
                String msg = linkToShare + getPackageName();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            case R.id.view_wallpaper:
                Intent intentList = new Intent(SmwFirstActivity.this, SmwHomeActivity.class);
                startActivity(intentList);
                break;
        }

    }

    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smw_activity_first);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        Animation animation = AnimationUtils.loadAnimation(SmwFirstActivity.this, R.anim.milkshake);
        Animation animation_btn = AnimationUtils.loadAnimation(SmwFirstActivity.this, R.anim.next_button_animi);

        Button viewWallpaper = findViewById(R.id.view_wallpaper);
        viewWallpaper.setAnimation(animation_btn);

        ImageButton fRate = findViewById(R.id.frate);
        fRate.setAnimation(animation);

        ImageButton fShare = findViewById(R.id.fshare);
        ImageButton fMore = findViewById(R.id.fmore);

        viewWallpaper.setOnClickListener(this);
        // setAnimation only attaches the animation; startAnimation makes it play right away.
        viewWallpaper.startAnimation(animation_btn);

        fRate.setOnClickListener(this);
        fRate.startAnimation(animation);

        fShare.setOnClickListener(this);
        fMore.setOnClickListener(this);
        FragmentManager manager = getSupportFragmentManager();
        // Both fragment replacements go in one transaction, so they are committed together.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_banner, new BannerAdFragment());
        transaction.replace(R.id.fragment_container_list, new WallpaperListFragment());
        transaction.commit();

        // Set up the shared update manager in immediate mode and start checking for updates
        if (UpdateManager.instance == null) {
            UpdateManager.instance = new UpdateManager(this);
        }
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager instance = UpdateManager.instance;
        Log.d("InAppUpdateManager", "Set update mode to : " + "IMMEDIATE");
        // The log line names mode 1 as IMMEDIATE, so the mode-0 listener registration below is
        // skipped here.
        instance.mode = 1;
        updateManager = instance;
        if (instance.mode == 0) {
            instance.updateClient.registerListener(instance.updateListener);
        }
        Log.d("InAppUpdateManager", "Checking for updates");
        // Uses the info task the manager already holds instead of making a new request.
        Task<UpdateInfo> infoTask = instance.updateInfoTask;
        UpdateCheckListener checkListener = new UpdateCheckListener(instance);
        infoTask.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, checkListener);
    }

    @Override
    
    public void onResume() {
        super.onResume();
        UpdateManager instance = UpdateManager.instance;
        // Each resume gets new update info and picks its listener by mode; both listeners get the
        // same manager that onCreate stored.
        if (instance.mode == 0) {
            Task<UpdateInfo> infoTask = instance.updateClient.getUpdateInfo();
            ResumeUpdateListener listener = new ResumeUpdateListener(updateManager);
            infoTask.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, listener);
        } else {
            Task<UpdateInfo> infoTask = instance.updateClient.getUpdateInfo();
            ImmediateResumeUpdateListener listener = new ImmediateResumeUpdateListener(updateManager);
            infoTask.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, listener);
        }
    }

    @Override
    
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops a pending exit reset so it does not fire after the activity is destroyed.
            handler.removeCallbacks(exitResetTask);
        }
    }
}
