// Stand-in for the ads SDK's native ad loader. As on a test device, each load serves one plain test
// ad (headline, body, call to action, no icon), handed to the forNativeAd listener on the main
// looper. Nothing leaves the machine.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.a.a.a0.c_2;
import c.c.b.a.e.a.n80;

public final class AdLoader {
    public final String adUnitId;
    public final c_2.c_3 listener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new n80("Test Ad", "This is a test ad.", "Open")));
    }

    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public c_2.c_3 listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(c_2.c_3 listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
