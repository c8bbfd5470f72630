/*
 * Opens the shared song-options menu for the track at MediaHelper.selectedIndex in
 * MediaHelper.playlistSongs. A PlayerSongListener is passed so edits and removals come back to the
 * player screen.
 */
package app.ui.listeners;

import android.view.View;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class PlayerOptionsClickListener implements View.OnClickListener {
   public final PlayerActivity activity;

   public PlayerOptionsClickListener(PlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MediaHelper.showSongOptions(activity, MediaHelper.playlistSongs, MediaHelper.selectedIndex, null, new PlayerSongListener(activity));
   }
}
