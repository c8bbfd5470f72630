/*
 * Handles a playlist choice from the bottom sheet. It adds every checked song in
 * MediaHelper.allSongs to the chosen playlist, closes the sheet, clears the selection and shows a
 * toast.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatDialog;

import app.adapters.PlaylistBottomSheetAdapter;
import app.media.MediaHelper;
import app.song.Song;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import java.util.Objects;

public final class PlaylistPickCallback implements PlaylistBottomSheetAdapter.PlaylistSelectListener {

    public final BottomSheetDialog dialog;
    public final SelectionActivity activity;

    @Override
    public final void onPlaylistSelected(final String playlist) {
        SelectionActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // Songs are read from the shared list's checked flags, not from the adapter.
        for (Song song : MediaHelper.allSongs) {
            if (song.checked) {
                // Each song id must parse as a long, or NumberFormatException stops the loop
                // partway, with earlier songs already added and the dialog still open.
                MediaHelper.addToPlaylist(activity.getContentResolver(), playlist, Long.parseLong(song.id));
            }
        }
        dialog.dismiss();
        // Clearing the selection afterwards keeps the next action from acting on the same songs
        // again.
        activity.selectAll(false);
        MediaHelper.showToast("added to", activity);
    }

    public PlaylistPickCallback(final SelectionActivity activity, final BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
