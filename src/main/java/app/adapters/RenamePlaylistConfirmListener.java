/*
 * Applies a playlist rename. It trims the typed name and replaces the adapter's list entry at the
 * bound position with a new Playlist that keeps the old image id. It then writes the new name to
 * the MediaStore row found by the old name, closes both sheets and redraws the row.
 */
package app.adapters;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.MediaHelper;
import app.media.Playlist;

public final class RenamePlaylistConfirmListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final EditText nameField;
    public final int position;
    public final Playlist playlist;
    public final String playlistName;
    public final BottomSheetDialog optionsDialog;
    public final BottomSheetDialog renameDialog;

    public RenamePlaylistConfirmListener(PlaylistAdapter adapter, EditText nameField, int position,
                                         Playlist playlist, String playlistName,
                                         BottomSheetDialog optionsDialog, BottomSheetDialog renameDialog) {
        this.adapter = adapter;
        this.nameField = nameField;
        this.position = position;
        this.playlist = playlist;
        this.playlistName = playlistName;
        this.optionsDialog = optionsDialog;
        this.renameDialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        EditText nameField = this.nameField;
        int position = this.position;
        Playlist playlist = this.playlist;
        String playlistName = this.playlistName;
        AppCompatDialog optionsDialog = this.optionsDialog;
        AppCompatDialog renameDialog = this.renameDialog;

        // Trimming saves "  Mix  " as "Mix", and a field holding only spaces counts as empty.
        String newName = nameField.getText().toString().trim();
        // An empty name keeps the old one, as an empty name creates no playlist either.
        if (newName.isEmpty()) newName = playlistName;
        // The entry is replaced rather than edited, and imageId is carried over from the old
        // Playlist.
        adapter.playlists.set(position, new Playlist(newName, playlist.imageId));

        ContentResolver resolver = adapter.context.getContentResolver();
        // The lookup uses the old name: the list entry has already changed, but the store still
        // holds the old name at this point.
        long id = MediaHelper.getPlaylistId(adapter.context.getContentResolver(), playlistName);

        ContentValues values = new ContentValues(1);
        values.put("name", newName);
        // The numeric id goes straight into the selection, and only the name column is changed.
        resolver.update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values,
                "_id=" + id, null);

        optionsDialog.dismiss();
        renameDialog.dismiss();
        // notifyItemRangeChanged is called last, with the edited position and a count of 1.
        adapter.notifyItemRangeChanged(position, 1);
    }
}
