package app.update.listener;

import app.task.core.SuccessListener;
import app.update.info.UpdateInfo;

import com.sanojpunchihewa.updatemanager.UpdateManager;

/**
 * On resume in flexible mode, completes an update that has been downloaded.
 */
public final class ResumeUpdateListener implements SuccessListener<UpdateInfo> {
    public final UpdateManager manager;

    public ResumeUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(UpdateInfo info) {
        // Only a fully downloaded update is installed; downloads still running are left until a
        // later resume.
        if (info.installStatus == UpdateInfo.DOWNLOADED) {
            manager.updateClient.completeUpdate();
        }
    }
}
