package app.update.listener;

import app.task.core.SuccessListener;
import app.update.info.UpdateInfo;

import com.sanojpunchihewa.updatemanager.UpdateManager;

/**
 * On resume, starts the immediate update flow again while an update is in progress.
 */
public final class ImmediateResumeUpdateListener implements SuccessListener<UpdateInfo> {
    public final UpdateManager manager;

    public ImmediateResumeUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(UpdateInfo info) {
        // Only an update already started and left unfinished is resumed; a merely available one is
        // left to the first check.
        if (info.updateAvailability == UpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.startUpdate(info);
        }
    }
}
