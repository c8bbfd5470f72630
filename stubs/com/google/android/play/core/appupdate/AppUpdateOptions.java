// Stand-in for the Play Store library's update options: newBuilder(type) gives a Builder, whose
// setAllowAssetPackDeletion(flag) sets the flag and build() makes the options.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public final int type;
    public final boolean allowAssetPackDeletion;

    AppUpdateOptions(int type, boolean allowAssetPackDeletion) {
        this.type = type;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static Builder newBuilder(int type) {
        return new Builder(type);
    }

    public static final class Builder {
        public final int type;
        public boolean allowAssetPackDeletion;

        Builder(int type) {
            this.type = type;
        }

        public Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
            this.allowAssetPackDeletion = allowAssetPackDeletion;
            return this;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(type, allowAssetPackDeletion);
        }
    }
}
