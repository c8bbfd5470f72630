/*
 * Skips to the next track through the bound music service, then syncs the play button icon, the
 * bottom bar and the shared player's completion listener.
 */
package app.ui.listeners;

import android.view.View;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

import java.util.Objects;

public final class BottomBarNextClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(final View v) {
        // With no bound service the click does nothing.
        if(this.activity.musicService != null) {
            // The return value of playNext picks the icon: true shows pause, false shows play.
            if (this.activity.musicService.playNext()) {
                this.activity.playButton.setImageResource(R.drawable.ic_pause);
            } else {
                this.activity.playButton.setImageResource(R.drawable.ic_play);
            }
            // The bottom bar is refreshed after the switch, so it shows the new track.
            this.activity.updateBottomBar();
            MusicService musicService = this.activity.musicService;
            Objects.requireNonNull(musicService);
            // The service is registered again as the completion listener on the shared MediaPlayer
            // after skipping.
            MediaHelper.mediaPlayer.setOnCompletionListener(musicService);
        }
    }

    public BottomBarNextClickListener(final MainActivity activity) {
        this.activity = activity;
    }

}
