/*
 * Receives the album-detail interstitial load result and stores it on the activity. A failure
 * leaves interstitialAd null. A success stores the ad and attaches an AlbumDetailAdCallback built
 * from this loader, which reaches the activity through the activity field.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

public class AlbumDetailAdLoader extends InterstitialAdLoadCallback {
    public final AlbumDetailActivity activity;

    public AlbumDetailAdLoader(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AlbumDetailAdCallback(this));
    }
}
