/*
 * Keeps the player screen in step with the song-options menu. An update rewrites title and artist
 * from currentSong, and a removal moves on to the next track.
 */
package app.ui.listeners;

import app.media.SongActionCallback;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public class PlayerSongListener implements SongActionCallback {
    public final PlayerActivity activity;

    public PlayerSongListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override  // app.media.SongActionCallback
    public void onSongUpdated() {
        this.activity.songTitleView.setText(this.activity.currentSong.title);
        this.activity.songArtistView.setText(this.activity.currentSong.artist);
    }

    @Override  // app.media.SongActionCallback
    public void onSongRemoved() {
        // Clicking the next button runs whatever listener it holds, which PlayerButtonsSetup sets
        // to PlayerNextClickListener.
        this.activity.nextButton.performClick();
    }
}
