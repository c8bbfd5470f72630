/*
 * Stores the playlist screen's interstitial load result on the activity. On failure interstitialAd
 * is set to null, and on success it holds the loaded ad.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

public class PlaylistAdLoader extends InterstitialAdLoadCallback {
   public final PlaylistActivity activity;

   public PlaylistAdLoader(PlaylistActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      this.activity.interstitialAd = null;
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      PlaylistActivity playlistActivity = this.activity;
      playlistActivity.interstitialAd = interstitialAd;
      // The callback is attached after the ad is stored and is given this loader, through which it
      // reaches the activity.
      interstitialAd.setFullScreenContentCallback(new PlaylistAdCallback(this));
   }
}
