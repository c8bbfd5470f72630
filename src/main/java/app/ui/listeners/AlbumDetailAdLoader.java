package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

/**
 * Stores a loaded interstitial ad on the activity and clears it when loading fails.
 */
public class AlbumDetailAdLoader extends c.c.b.a.a.y.b_2 {
    public final AlbumDetailActivity activity;

    public AlbumDetailAdLoader(AlbumDetailActivity activity) {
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
        // Each loaded ad gets its own callback tied to this loader's activity.
        interstitialAd.b(new AlbumDetailAdCallback(this));
    }
}
