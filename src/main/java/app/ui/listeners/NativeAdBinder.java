/*
 * Fills a native ad into the player's NativeAdView once it loads. Four child views are registered
 * as headline, body, call-to-action and icon, and each is filled from the ad or hidden when the ad
 * lacks that asset. The ad is then attached and the placeholder is swapped for the ad view. The
 * activity's destroyed state is checked only after all of this binding.
 */
package app.ui.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.b.a.e.a.n80;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import java.util.Objects;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final PlayerActivity activity;
    public final NativeAdView adView;

    public NativeAdBinder(PlayerActivity activity, NativeAdView view) {
        this.activity = activity;
        this.adView = view;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        PlayerActivity activity = this.activity;
        NativeAdView adView = this.adView;
        // Registration must come first, because the getters below return the views set here. A
        // missing id leaves a null, which requireNonNull turns into a NullPointerException.
        adView.setHeadlineView(adView.findViewById(R.id.textView_native_ad_head_line_note_main));
        adView.setBodyView(adView.findViewById(R.id.textView_native_ad_body_note_main));
        adView.setCallToActionView(adView.findViewById(R.id.button_action_native_ad_note_main));
        adView.setIconView(adView.findViewById(R.id.imageView_native_ad_icon_note_main));
        View headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        TextView headlineText = (TextView) headlineView;
        n80 nativeAdImpl = (n80) nativeAd;
        String headline;
        try {
            // The headline is read through the cast ad rather than through getHeadline(). A
            // RemoteException is passed to s3 and leaves the headline null.
            headline = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            c.c.b.a.a.v.a_2.s3("", e);
            headline = null;
        }
        headlineText.setText(headline);
        if (nativeAd.getBody() == null) {
            View bodyView = adView.getBodyView();
            Objects.requireNonNull(bodyView);
            // GONE takes the empty body row out of the layout instead of leaving a blank gap. The
            // call-to-action and icon follow the same rule.
            bodyView.setVisibility(View.GONE);
        } else {
            View bodyView = adView.getBodyView();
            Objects.requireNonNull(bodyView);
            ((TextView) bodyView).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = adView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.GONE);
        } else {
            View callToActionView = adView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            ((Button) callToActionView).setText(nativeAd.getCallToAction());
        }
        if (nativeAdImpl.c_4 == null) {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            ((ImageView) iconView).setImageDrawable(nativeAdImpl.c_4.b);
        }
        adView.setNativeAd(nativeAd);
        // INVISIBLE, unlike GONE, keeps the placeholder's space in the layout.
        activity.nativeAdPlaceholder.setVisibility(View.INVISIBLE);
        adView.setVisibility(View.VISIBLE);
        // The activity may already be gone when the ad arrives; release the ad then
        if (activity.isDestroyed()) {
            try {
                nativeAdImpl.a.p();
            } catch (RemoteException e) {
                c.c.b.a.a.v.a_2.s3("", e);
            }
        }
    }
}
