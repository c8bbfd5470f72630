/*
 * Steps back to the previous track from the player screen, updating the play/pause icon, seek bar,
 * song details and completion listener. With no bound service, the click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

import app.media.MediaHelper;

public final class PlayerPreviousClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerPreviousClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicService service = activity.musicService;
        if (service != null) {
            FloatingActionButton button;
            int icon;
            // A true result from playPrevious() shows the pause icon and false shows play,
            // matching the next listener.
            if (service.playPrevious()) {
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
            // Unlike the next listener, no onNextSong() call follows. The service is registered
            // again on the player now held in MediaHelper.mediaPlayer.
            MediaHelper.mediaPlayer.setOnCompletionListener(activity.musicService);
        }
    }
}
