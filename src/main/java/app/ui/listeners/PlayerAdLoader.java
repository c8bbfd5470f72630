package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

/**
 * Stores a loaded interstitial ad on the player and clears it when loading fails.
 */
public class PlayerAdLoader extends c.c.b.a.a.y.b_2 {
    public final PlayerActivity activity;

    public PlayerAdLoader(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.a.l error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        c.c.b.a.a.y.a_2 interstitialAd = (c.c.b.a.a.y.a_2) obj;
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.b(new PlayerAdCallback(this));
    }
}
