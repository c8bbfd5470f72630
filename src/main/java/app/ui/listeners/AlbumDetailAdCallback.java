package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

/**
 * All three callbacks end in the back-press dispatcher's onBackPressed(); only the shown callback also drops the
 * activity's interstitial ad.
 */
public class AlbumDetailAdCallback extends FullScreenContentCallback {
    public final AlbumDetailAdLoader loader;

    public AlbumDetailAdCallback(AlbumDetailAdLoader owner) {
        this.loader = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        // Cleared before onBackPressed() runs, so that call already sees no stored ad.
        albumDetailActivity.interstitialAd = null;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
