/*
 * Opens the player screen from the main screen with a shared-element animation on the album art
 * and a Resume extra set to true.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class OpenPlayerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPlayerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shared element transition on the song image
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, activity.albumArtView,
                activity.getResources().getString(R.string.song_image_transition));
        activity.startActivity(new Intent(activity, PlayerActivity.class)
                .putExtra("com.mellavo.melodymusicplayer.others.Resume", true), options.toBundle());
    }
}
