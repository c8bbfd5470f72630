// Stand-in for the Play Store library's update manager. This device has no Play Store, so no update
// is known: getAppUpdateInfo() completes at once with an info saying "no update available", and
// startUpdateFlow can start no update flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import app.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManager {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
        return task;
    }

    public boolean startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        return false;
    }
}
