/*
 * Reacts to the player screen's interstitial ad with a back press and a sync of the playback flag.
 * The shown callback also clears the activity's stored ad before the back press, so code run by
 * that press finds no ad.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

/**
 * Each callback (dismissed, failed to show, shown) calls the back-press dispatcher's
 * onBackPressed(), then syncs MediaHelper.isPlaying with whether the service is playing.
 */
public class PlayerAdCallback extends FullScreenContentCallback {
    /**
     * Set by PlayerAdLoader; the activity is always reached through it.
     */
    public final PlayerAdLoader loader;

    public PlayerAdCallback(PlayerAdLoader owner) {
        this.loader = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PlayerActivity playerActivity = this.loader.activity;
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        // With no bound service, the shared MediaHelper.isPlaying flag keeps its previous value
        // rather than being reset.
        if (playerActivity.musicService != null) {
            MediaHelper.isPlaying = playerActivity.musicService.isPlaying();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        PlayerActivity playerActivity = this.loader.activity;
        // A failed show still runs the back press, exactly as a dismissal does.
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        if (playerActivity.musicService != null) {
            MediaHelper.isPlaying = playerActivity.musicService.isPlaying();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        PlayerActivity playerActivity = this.loader.activity;
        playerActivity.interstitialAd = null;
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        if (playerActivity.musicService != null) {
            MediaHelper.isPlaying = playerActivity.musicService.isPlaying();
        }
    }
}
