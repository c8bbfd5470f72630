/*
 * Toggles the global shuffle flag from the player's shuffle button. It switches the button icon,
 * shows a toast with the new state and saves that state under "musicShuffle" in the "musicInfo"
 * preferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class ShuffleClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public ShuffleClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String message;
        if (MediaHelper.isShuffling) {
            MediaHelper.isShuffling = false;
            activity.shuffleButton.setImageResource(R.drawable.ic_shuffle_off);
            message = "shuffle off";
        } else {
            MediaHelper.isShuffling = true;
            activity.shuffleButton.setImageResource(R.drawable.ic_shuffle_on);
            message = "shuffle on";
        }
        MediaHelper.showToast(message, activity);
        // Saving happens after the flip, so the stored boolean is the new state. apply() updates
        // the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = activity.getSharedPreferences("musicInfo", Context.MODE_PRIVATE).edit();
        editor.putBoolean("musicShuffle", MediaHelper.isShuffling);
        editor.apply();
    }
}
