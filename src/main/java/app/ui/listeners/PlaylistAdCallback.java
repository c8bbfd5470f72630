package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

/**
 * All three callbacks end in the back-press dispatcher's onBackPressed(); only c() also drops the
 * playlist's interstitial ad first.
 */
public class PlaylistAdCallback extends c.c.b.a.a.k {
   public final PlaylistAdLoader loader;

   public PlaylistAdCallback(PlaylistAdLoader owner) {
      this.loader = owner;
   }

   @Override
   public void a() {
      int flag = PlaylistActivity.DEFAULT_FLAG;
      PlaylistActivity playlistActivity = this.loader.activity;
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void b(c.c.b.a.a.a_2 error) {
      int flag = PlaylistActivity.DEFAULT_FLAG;
      PlaylistActivity playlistActivity = this.loader.activity;
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void c() {
      PlaylistActivity playlistActivity = this.loader.activity;
      playlistActivity.interstitialAd = null;
      playlistActivity.getOnBackPressedDispatcher().onBackPressed();
   }
}
