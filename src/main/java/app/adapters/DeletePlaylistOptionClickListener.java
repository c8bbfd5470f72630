/*
 * Handles the delete entry of the playlist options sheet by opening a second bottom sheet that
 * asks for confirmation. That sheet's delete button gets a DeletePlaylistConfirmListener carrying
 * both sheets, so both close after the deletion. Its cancel button closes only the confirmation
 * sheet.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.R;

public final class DeletePlaylistOptionClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;
    public final int position;
    public final BottomSheetDialog dialog;

    public DeletePlaylistOptionClickListener(PlaylistAdapter adapter, String playlistName, int position,
                                             BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.playlistName = playlistName;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;
        int position = this.position;
        BottomSheetDialog dialog = this.dialog;

        // The Recent Songs entry cannot be deleted: tapping delete for it does nothing and leaves
        // the options sheet open.
        if (!"Recent Songs".equals(playlistName)) {
            BottomSheetDialog deleteDialog = new BottomSheetDialog(adapter.context);
            deleteDialog.setContentView(R.layout.layout_delete_playlist_bottomsheet);

            // These lookups depend on setContentView having run first, because the buttons come
            // from that layout.
            TextView deleteButton = deleteDialog.findViewById(R.id.textView_delete_playlist);
            TextView cancelButton = deleteDialog.findViewById(R.id.textView_cancel_delete_playlist);

            deleteButton.setOnClickListener(new DeletePlaylistConfirmListener(adapter,
                    playlistName, position, dialog, deleteDialog));
            cancelButton.setOnClickListener(new CancelDeleteDialogListener(deleteDialog));

            deleteDialog.show();
        }
    }
}
