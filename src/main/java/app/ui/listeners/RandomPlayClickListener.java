/*
 * Starts the player on a random song chosen from all songs.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import java.util.Objects;
import java.util.Random;

public final class RandomPlayClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // nextInt(n) gives a value from 0 to n - 1, for example 0 to 9 for 10 songs. An empty list
        // makes nextInt throw IllegalArgumentException.
        MediaHelper.selectedIndex = new Random().nextInt(MediaHelper.allSongs.size());
        activity.startActivity(new Intent(activity, PlayerActivity.class));
    }

    public RandomPlayClickListener(final MainActivity activity) {
        this.activity = activity;
    }

}
