package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

/**
 * All three callbacks end in the back-press dispatcher's onBackPressed(); only c() also drops the
 * activity's interstitial ad.
 */
public class AlbumDetailAdCallback extends c.c.b.a.a.k {
    public final AlbumDetailAdLoader loader;

    public AlbumDetailAdCallback(AlbumDetailAdLoader owner) {
        this.loader = owner;
    }

    @Override
    public void a() {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        int i = AlbumDetailActivity.INITIAL_PAGE;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void b(c.c.b.a.a.a_2 error) {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        int i = AlbumDetailActivity.INITIAL_PAGE;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void c() {
        AlbumDetailActivity albumDetailActivity = this.loader.activity;
        // Cleared before onBackPressed() runs, so that call already sees no stored ad.
        albumDetailActivity.interstitialAd = null;
        albumDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
