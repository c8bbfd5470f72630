/*
 * Stores the player screen's interstitial load result on the activity. A failure leaves
 * interstitialAd null, and a success stores the ad and attaches a PlayerAdCallback.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public class PlayerAdLoader extends InterstitialAdLoadCallback {
    public final PlayerActivity activity;

    public PlayerAdLoader(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // The callback receives this loader and reaches the activity through its activity field.
        interstitialAd.setFullScreenContentCallback(new PlayerAdCallback(this));
    }
}
