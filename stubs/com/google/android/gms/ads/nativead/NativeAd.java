// Stand-in for the ads SDK's native ad as the binders see it: its body and call to action, and the
// listener a native load delivers it to.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
