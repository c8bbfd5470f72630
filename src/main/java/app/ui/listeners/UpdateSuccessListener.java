/*
 * On a successful app-update check, starts an immediate update flow from the main activity when
 * one is available and allowed, or when an update is already in progress.
 */
package app.ui.listeners;

import app.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mellavo.melodymusicplayer.activities.MainActivity;

import java.util.Objects;

public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    @Override
    public final void onSuccess(final AppUpdateInfo info) {
        MainActivity activity = this.activity;
        // Throws NullPointerException before any check if the listener holds no activity.
        Objects.requireNonNull(activity);

        // && binds tighter than ||, so an update already in progress is enough on its own.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager updateManager = activity.updateManager;
            // The flow is always started as an immediate update, with asset pack deletion allowed.
            AppUpdateOptions.Builder builder = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE);
            builder.setAllowAssetPackDeletion(true);
            updateManager.startUpdateFlow(info, activity, builder.build());
        }
    }

    public UpdateSuccessListener(final MainActivity activity) {
        this.activity = activity;
    }

}
