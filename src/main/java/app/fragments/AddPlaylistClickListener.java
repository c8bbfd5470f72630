/*
 * Opens a bottom sheet for naming a new playlist. The create button gets a
 * CreatePlaylistClickListener holding the fragment, text field and sheet; the cancel button gets a
 * CancelPlaylistClickListener holding the sheet. The sheet is then shown.
 */
package app.fragments;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.R;

public final class AddPlaylistClickListener implements View.OnClickListener {

    public final PlaylistFragment fragment;

    public AddPlaylistClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireContext throws if the fragment is no longer attached.
        BottomSheetDialog sheetDlg = new BottomSheetDialog(fragment.requireContext());
        sheetDlg.setContentView(R.layout.layout_add_playlist_bottomsheet);
        EditText editText = sheetDlg.findViewById(R.id.edittext_add_playlist);
        sheetDlg.findViewById(R.id.textView_create_playlist).setOnClickListener(new CreatePlaylistClickListener(fragment, editText, sheetDlg));
        sheetDlg.findViewById(R.id.textView_cancel_playlist).setOnClickListener(new CancelPlaylistClickListener(sheetDlg));
        sheetDlg.show();
    }
}
