/*
 * Cycles the global repeat mode from the player's repeat button. It updates the button icon, shows
 * a toast and saves the new mode under "musicRepeat" in the "musicInfo" preferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class RepeatClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public RepeatClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cycle repeat all -> repeat one -> repeat off -> repeat all
        switch (MediaHelper.repeatMode) {
            case "repeat_on":
                MediaHelper.repeatMode = "repeat_one";
                activity.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                MediaHelper.showToast("repeat one", activity);
                break;
            case "repeat_off":
                MediaHelper.repeatMode = "repeat_on";
                activity.repeatButton.setImageResource(R.drawable.ic_repeat_on);
                MediaHelper.showToast("repeat all", activity);
                break;
            case "repeat_one":
                MediaHelper.repeatMode = "repeat_off";
                activity.repeatButton.setImageResource(R.drawable.ic_repeat_off);
                MediaHelper.showToast("repeat off", activity);
                break;
            default:
                break;
        }
        // The save runs after every click, including the default case, so the stored value always
        // equals MediaHelper.repeatMode. apply() writes to disk in the background.
        SharedPreferences.Editor editor = activity.getSharedPreferences("musicInfo", Context.MODE_PRIVATE).edit();
        editor.putString("musicRepeat", MediaHelper.repeatMode);
        editor.apply();
    }
}
