/*
 * Closes the selection screen on click by calling the activity's onBackPressed() directly rather
 * than going through its back-press dispatcher.
 */
package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public BackClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
