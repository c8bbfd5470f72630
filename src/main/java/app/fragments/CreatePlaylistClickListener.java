/*
 * Creates a playlist from the typed name unless one matching it already exists, then reloads the
 * fragment's playlists, redraws its adapter and closes the sheet.
 */
package app.fragments;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.MediaHelper;
import app.media.Playlist;

public final class CreatePlaylistClickListener implements View.OnClickListener {

    public final PlaylistFragment fragment;
    public final EditText nameInput;
    public final BottomSheetDialog dialog;

    public CreatePlaylistClickListener(PlaylistFragment fragment, EditText nameInput, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String playlistName = nameInput.getText().toString().trim();
        // The duplicate test builds a Playlist from the trimmed name and relies on Playlist's
        // equality against the existing entries.
        if (!fragment.playlists.contains(new Playlist(playlistName, MediaHelper.randomAlbumWallpaper()))) {
            // An empty name skips creation but still reloads the list and dismisses the sheet.
            if (!playlistName.isEmpty()) {
                MediaHelper.createPlaylist(fragment.requireContext().getContentResolver(), playlistName);
                MediaHelper.showToast("playlist created", fragment.requireActivity());
            }
            // Clearing and refilling keeps the same list object that fragment.playlists refers to
            // instead of assigning a new one.
            fragment.playlists.clear();
            fragment.playlists.addAll(MediaHelper.getAllPlaylists(fragment.requireContext().getContentResolver()));
            // refresh the whole list
            fragment.adapter.notifyDataSetChanged();
        } else {
            MediaHelper.showToast("playlist exist", fragment.requireActivity());
        }
        // Reached on every path, so the sheet closes after a duplicate as well.
        dialog.dismiss();
    }
}
