package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

/**
 * Stores a loaded interstitial ad on the playlist and clears it when loading fails.
 */
public class PlaylistAdLoader extends c.c.b.a.a.y.b_2 {
   public final PlaylistActivity activity;

   public PlaylistAdLoader(PlaylistActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(c.c.b.a.a.l error) {
      this.activity.interstitialAd = null;
   }

   @Override
   public void b(Object obj) {
      c.c.b.a.a.y.a_2 interstitialAd = (c.c.b.a.a.y.a_2) obj;
      PlaylistActivity playlistActivity = this.activity;
      playlistActivity.interstitialAd = interstitialAd;
      interstitialAd.b(new PlaylistAdCallback(this));
   }
}
