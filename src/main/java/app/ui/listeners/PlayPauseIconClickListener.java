/*
 * Toggles playback through the bound music service and updates the play button icon.
 */
package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

public final class PlayPauseIconClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        MusicService musicService = this.activity.musicService;
        // With no bound service the click does nothing.
        if(musicService != null) {
            boolean value = musicService.togglePlayPause();
            // A true return shows the play icon and false shows pause, the reverse of
            // BottomBarNextClickListener's mapping for playNext.
            if(value) {
                this.activity.playButton.setImageResource(R.drawable.ic_play);
            } else {
                this.activity.playButton.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    public PlayPauseIconClickListener(final MainActivity activity) {
        this.activity = activity;
    }

}
