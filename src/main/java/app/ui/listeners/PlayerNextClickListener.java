/*
 * Skips to the next track from the player screen. It brings the button icon, seek bar, song
 * details and completion listener in line with the new track. With no bound service, nothing
 * happens.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

import app.media.MediaHelper;

public final class PlayerNextClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerNextClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicService service = activity.musicService;
        if (service != null) {
            FloatingActionButton button;
            int icon;
            // A true result from playNext() shows the pause icon and false shows play.
            if (service.playNext()) {
                button = activity.playPauseButton;
                icon = R.drawable.ic_pause;
            } else {
                button = activity.playPauseButton;
                icon = R.drawable.ic_play;
            }
            button.setImageResource(icon);
            activity.seekBar.setMax(activity.musicService.getDuration());
            activity.updateSeekBar();
            activity.updateSongDetails();
            // The service is registered again on whatever player MediaHelper.mediaPlayer holds
            // after the skip, so completion events keep reaching it.
            MediaHelper.mediaPlayer.setOnCompletionListener(activity.musicService);
            activity.onNextSong();
        }
    }
}
