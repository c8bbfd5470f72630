/*
 * Carries out a confirmed playlist deletion. It finds the playlist's MediaStore id by name,
 * deletes that row, drops the entry from the adapter's list and closes both bottom sheets. The
 * name and position were captured when the row was bound, and both the list removal and the change
 * notification use that captured position.
 */
package app.adapters;

import android.content.ContentResolver;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.MediaHelper;

public final class DeletePlaylistConfirmListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;
    public final int position;
    public final BottomSheetDialog optionsDialog;
    public final BottomSheetDialog deleteDialog;

    public DeletePlaylistConfirmListener(PlaylistAdapter adapter, String playlistName, int position,
                                         BottomSheetDialog optionsDialog, BottomSheetDialog deleteDialog) {
        this.adapter = adapter;
        this.playlistName = playlistName;
        this.position = position;
        this.optionsDialog = optionsDialog;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;
        int position = this.position;
        AppCompatDialog optionsDialog = this.optionsDialog;
        AppCompatDialog deleteDialog = this.deleteDialog;

        ContentResolver resolver = adapter.context.getContentResolver();
        // The id is looked up by name at click time and passed as a bound argument for the _id=?
        // selection.
        String[] args = {String.valueOf(MediaHelper.getPlaylistId(resolver, playlistName))};
        resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                "_id=?", args);
        // The list entry is removed before notifyItemRangeRemoved is called with the same position and a count of 1.
        // position is the row index captured at bind time.
        adapter.playlists.remove(position);

        adapter.notifyItemRangeRemoved(position, 1);
        // Both sheets close: first the options sheet that led here, then the confirmation sheet
        // that holds this button.
        optionsDialog.dismiss();
        deleteDialog.dismiss();
    }
}
