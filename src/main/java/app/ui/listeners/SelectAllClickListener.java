/*
 * Marks every song as selected and updates the count label to match.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class SelectAllClickListener implements View.OnClickListener {

    public final SelectionActivity activity;
    public final TextView countView;

    @Override
    public final void onClick(final View view) {
        SelectionActivity activity = this.activity;
        TextView countView = this.countView;
        activity.selectAll(true);
        // The count is the size of the full song list, for example "42 songs selected" for 42
        // songs.
        countView.setText(MediaHelper.allSongs.size() + " songs selected");
    }

    public SelectAllClickListener(final SelectionActivity activity, final TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

}
