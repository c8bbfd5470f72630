package app.ui.listeners;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

/**
 * Each of a, b and c calls the back-press dispatcher's onBackPressed(), then syncs
 * MediaHelper.isShuffling with whether the service is playing.
 */
public class PlayerAdCallback extends c.c.b.a.a.k {
    public final PlayerAdLoader loader;

    public PlayerAdCallback(PlayerAdLoader owner) {
        this.loader = owner;
    }

    @Override
    public void a() {
        int i = PlayerActivity.DEFAULT_FLAG;
        PlayerActivity playerActivity = this.loader.activity;
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        // With musicService null, isShuffling keeps its previous value.
        if (playerActivity.musicService != null) {
            MediaHelper.isShuffling = playerActivity.musicService.isPlaying();
        }
    }

    @Override
    public void b(c.c.b.a.a.a_2 error) {
        int i = PlayerActivity.DEFAULT_FLAG;
        PlayerActivity playerActivity = this.loader.activity;
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        if (playerActivity.musicService != null) {
            MediaHelper.isShuffling = playerActivity.musicService.isPlaying();
        }
    }

    @Override
    public void c() {
        PlayerActivity playerActivity = this.loader.activity;
        playerActivity.interstitialAd = null;
        playerActivity.getOnBackPressedDispatcher().onBackPressed();

        if (playerActivity.musicService != null) {
            MediaHelper.isShuffling = playerActivity.musicService.isPlaying();
        }
    }
}
