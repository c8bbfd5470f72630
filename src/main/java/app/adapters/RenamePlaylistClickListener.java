/*
 * Handles the rename entry of the options sheet by opening a second sheet with a text field
 * prefilled with the current name. The confirm listener receives the field itself rather than its
 * text, so the new name is read only when the rename button is pressed. Cancelling closes just
 * this second sheet and leaves the options sheet open.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.R;

import app.media.Playlist;

public final class RenamePlaylistClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;
    public final int position;
    public final Playlist playlist;
    public final BottomSheetDialog optionsDialog;

    public RenamePlaylistClickListener(PlaylistAdapter adapter, String playlistName, int position,
                                       Playlist playlist, BottomSheetDialog optionsDialog) {
        this.adapter = adapter;
        this.playlistName = playlistName;
        this.position = position;
        this.playlist = playlist;
        this.optionsDialog = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;
        int position = this.position;
        Playlist playlist = this.playlist;
        BottomSheetDialog optionsDialog = this.optionsDialog;

        BottomSheetDialog dialog = new BottomSheetDialog(adapter.context);
        dialog.setContentView(R.layout.layout_rename_playlist_bottomsheet);

        EditText editText = dialog.findViewById(R.id.edittext_rename_playlist);
        TextView renameButton = dialog.findViewById(R.id.textView_rename_playlist);
        TextView cancelButton = dialog.findViewById(R.id.textView_cancel_rename_playlist);

        // Because the field is prefilled, confirming without editing keeps the same name.
        editText.setText(playlistName);
        // The old name is passed as well, because the MediaStore row is found by that name before
        // the update.
        renameButton.setOnClickListener(new RenamePlaylistConfirmListener(
                adapter, editText, position, playlist, playlistName, optionsDialog, dialog));
        cancelButton.setOnClickListener(new CancelRenameDialogListener(dialog));
        dialog.show();
    }
}
