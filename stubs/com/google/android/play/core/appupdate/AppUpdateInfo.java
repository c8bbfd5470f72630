// Stand-in for the Play Store library's app update info: updateAvailability() is one of
// UpdateAvailability's values; with no Play Store no update type is allowed.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
