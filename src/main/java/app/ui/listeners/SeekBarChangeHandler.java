/*
 * Seeks playback when the user drags the player's seek bar; touch start and touch stop are
 * ignored.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final PlayerActivity activity;

    public SeekBarChangeHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in seconds, the player seeks in milliseconds
        if (this.activity.musicService != null && fromUser) {
            MediaHelper.mediaPlayer.seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
