/*
 * Toggles playback from the player's play/pause button and refreshes the button icon and the seek
 * bar. With no bound music service, the click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayPauseClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicService service = activity.musicService;
        if (service != null) {
            FloatingActionButton button;
            int icon;
            // A true result from togglePlayPause() shows the play icon and false shows pause, the
            // reverse of the mapping in the next and previous listeners.
            if (service.togglePlayPause()) {
                button = activity.playPauseButton;
                icon = R.drawable.ic_play;
            } else {
                button = activity.playPauseButton;
                icon = R.drawable.ic_pause;
            }
            button.setImageResource(icon);
            // The max is reset before updateSeekBar() so progress is drawn against this song's
            // duration.
            activity.seekBar.setMax(activity.musicService.getDuration());
            activity.updateSeekBar();
        }
    }
}
