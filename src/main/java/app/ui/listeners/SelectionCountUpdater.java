/*
 * Holds the selection screen and its count label as a song-marker callback for the song adapter.
 * Its only fields are these two references.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.adapters.SongAdapter;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class SelectionCountUpdater implements SongAdapter.SongMarker {

    public final SelectionActivity activity;
    public final TextView countView;

    public SelectionCountUpdater(final SelectionActivity activity, final TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

}
