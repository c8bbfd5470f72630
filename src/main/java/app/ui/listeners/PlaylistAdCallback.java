/*
 * Sends the playlist screen back once its interstitial ad is dismissed, fails to show or is shown.
 * It reaches the activity through the loader that created it.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

/**
 * All three callbacks end in the back-press dispatcher's onBackPressed(); only the shown callback also drops the
 * playlist's interstitial ad first.
 */
public class PlaylistAdCallback extends FullScreenContentCallback {
   public final PlaylistAdLoader loader;

   /**
    * The owning loader is kept instead of the activity, so the activity is read at callback time
    * through loader.activity.
    */
   public PlaylistAdCallback(PlaylistAdLoader owner) {
      this.loader = owner;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      PlaylistActivity playlistActivity = this.loader.activity;
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError error) {
      PlaylistActivity playlistActivity = this.loader.activity;
      // A failed show takes the same path as a dismissal, so going back proceeds either way.
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void onAdShowedFullScreenContent() {
      PlaylistActivity playlistActivity = this.loader.activity;
      playlistActivity.interstitialAd = null;
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }
}
