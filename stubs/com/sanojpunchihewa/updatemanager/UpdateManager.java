// Stand-in for the in-app update library (not served) and the store's in-app update service it
// talks to: the update info compares the installed version with the version the store offers,
// which only a test sets (none by default), and the update flow is started for result.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.broadcast.listener.StateListener;
import app.task.core.Task;
import app.task.core.TaskCompletionSource;
import app.update.info.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

public class UpdateManager {
    public static final int REQUEST_CODE = 781;
    public static UpdateManager instance;

    public final Activity activity;
    public final UpdateClient updateClient;
    public final Task<UpdateInfo> updateInfoTask;
    public int mode;

    /** Flexible mode's install state listener: installs an update once it is downloaded. */
    public final StateListener<Integer> updateListener = new StateListener<Integer>() {
        @Override
        public void onStateChanged(Integer status) {
            if (status == UpdateInfo.DOWNLOADED) {
                updateClient.completeUpdate();
            }
        }
    };

    public UpdateManager(Activity activity) {
        this.activity = activity;
        this.updateClient = new UpdateClient(activity);
        this.updateInfoTask = updateClient.getUpdateInfo();
    }

    public void startUpdate(UpdateInfo info) {
        updateClient.startUpdateFlowForResult(info, mode, activity, REQUEST_CODE);
    }

    /** Stand-in for the store's in-app update service. */
    public static class UpdateClient {
        /** The version code the store offers; 0, no update, unless a test sets one. */
        public static int availableVersionCode;

        public final Activity activity;
        public final List<StateListener<Integer>> listeners = new ArrayList<>();
        public boolean updateInProgress;
        public int installStatus;

        public UpdateClient(Activity activity) {
            this.activity = activity;
        }

        public Task<UpdateInfo> getUpdateInfo() {
            int installed;
            try {
                installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            int availability = availableVersionCode <= installed ? UpdateInfo.UPDATE_NOT_AVAILABLE
                    : updateInProgress ? UpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS : UpdateInfo.UPDATE_AVAILABLE;
            TaskCompletionSource<UpdateInfo> source = new TaskCompletionSource<>();
            source.setResult(new UpdateInfo(availableVersionCode, availability, installStatus));
            return source.task;
        }

        public void registerListener(StateListener<Integer> listener) {
            listeners.add(listener);
        }

        /** Mode 1 is immediate: the store's screen takes over; mode 0 is flexible: the download is done at once. */
        public void startUpdateFlowForResult(UpdateInfo info, int mode, Activity activity, int requestCode) {
            updateInProgress = mode == 1;
            if (mode == 0) {
                // Reported downloaded at once, while the store downloads in the background first.
                installStatus = UpdateInfo.DOWNLOADED;
                for (StateListener<Integer> listener : listeners) {
                    listener.onStateChanged(installStatus);
                }
            }
            // Opens the store listing, while the store's service launches its own update screen.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        }

        public void completeUpdate() {
            // Only resets state, while the store's call installs the update and restarts the app.
            installStatus = 0;
            updateInProgress = false;
        }
    }
}
