/*
 * Leaves the playlist screen on click by calling the activity's onBackPressed() directly, not
 * through its back-press dispatcher.
 */
package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

public final class PlaylistBackClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;

    public PlaylistBackClickListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
