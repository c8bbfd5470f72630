/*
 * Starts the song selection screen from a playlist through the activity-result launcher passed in.
 * The selection's result therefore goes to the callback registered with that launcher, not to this
 * listener. No launch options are given.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class OpenSelectionClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;
    public final ActivityResultLauncher<Intent> launcher;

    public OpenSelectionClickListener(PlaylistActivity activity, ActivityResultLauncher<Intent> launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        launcher.launch(new Intent(activity, SelectionActivity.class), null);
    }
}
