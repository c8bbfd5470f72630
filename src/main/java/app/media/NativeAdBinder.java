/*
 * Fills a NativeAdView once a native ad has loaded. It first registers the headline, body,
 * call-to-action and icon child views with the ad view. It then sets their content, hiding the
 * body, button or icon when the ad has none, attaches the ad and makes the view visible. If the
 * activity was destroyed before the ad arrived, the ad is released right after binding.
 */
package app.media;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.b.a.e.a.n80;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mellavo.melodymusicplayer.R;

import java.util.Objects;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    
    public final NativeAdView adView ;
    public final Activity activity ;

    public NativeAdBinder(NativeAdView adView,Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adView.setHeadlineView(adView.findViewById(R.id.textView_native_ad_head_line_note));
        adView.setBodyView(adView.findViewById(R.id.textView_native_ad_body_note));
        adView.setCallToActionView(adView.findViewById(R.id.button_action_native_ad_note));
        adView.setIconView(adView.findViewById(R.id.imageView_native_ad_icon_note));

        // requireNonNull throws if the layout lacks the headline id, and the cast to n80 throws
        // ClassCastException for any other NativeAd type.
        TextView headlineView = (TextView) Objects.requireNonNull(adView.getHeadlineView());
        n80 adImpl = (n80) nativeAd;
        // headline text read from the ad implementation, logged and left empty on failure
        String headline;
        try {
            headline = adImpl.a.b();
        } catch (RemoteException e) {
            c.c.b.a.a.v.a_2.s3("", e);
            headline = null;
        }
        // The null left by the failure path shows as an empty headline.
        headlineView.setText(headline);
        
        // GONE rather than INVISIBLE, so a missing body takes no layout space.
        if (nativeAd.getBody()== null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        }
        
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());
        }

        if (adImpl.c_4== null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(adImpl.c_4.b);
        }

        // Attached only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        adView.setVisibility(View.VISIBLE);

        // release the ad when the activity is already gone
        if (activity.isDestroyed()) {
            try {
                adImpl.a.p();
            } catch (RemoteException e) {
                // A failure to release is only logged; nothing else follows.
                c.c.b.a.a.v.a_2.s3("", e);
            }
        }
    }
}
