/*
 * Success listener for the first update check: it starts the update only when availability is
 * UPDATE_AVAILABLE (2).
 */
package app.update.listener;

import app.task.core.SuccessListener;
import app.update.info.UpdateInfo;

import com.sanojpunchihewa.updatemanager.UpdateManager;

/**
 * Starts the update flow when the first check finds an update.
 */
public final class UpdateCheckListener implements SuccessListener<UpdateInfo> {
    public final UpdateManager manager;

    public UpdateCheckListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(UpdateInfo info) {
        // Other values, such as 3 for an update already in progress, are ignored here.
        if (info.updateAvailability == UpdateInfo.UPDATE_AVAILABLE) {
            manager.startUpdate(info);
        }
    }
}
