package app.fragments;

import android.view.View;
import android.widget.EditText;

import app.media.MediaHelper;
import app.media.Playlist;

/**
 * Handles the Create tap in the add-playlist sheet. The sheet is closed on every path.
 */
public final class CreatePlaylistClickListener implements View.OnClickListener {

    public final PlaylistFragment fragment;
    public final EditText nameInput;
    public final c.c.b.b.h.d dialog;

    public CreatePlaylistClickListener(PlaylistFragment fragment, EditText nameInput, c.c.b.b.h.d dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String playlistName = nameInput.getText().toString().trim();
        // Whether a same-named playlist counts as present depends on Playlist.equals. The random
        // wallpaper only fills the probe object.
        if (!fragment.playlists.contains(new Playlist(playlistName, MediaHelper.randomAlbumWallpaper()))) {
            // An empty name creates nothing, but the list is still reloaded and the sheet
            // dismissed.
            if (!playlistName.isEmpty()) {
                MediaHelper.createPlaylist(fragment.k0().getContentResolver(), playlistName);
                MediaHelper.showMessage("playlist created", fragment.j0());
            }
            // Refilled in place rather than replaced, keeping the list object that was passed to
            // the adapter.
            fragment.playlists.clear();
            fragment.playlists.addAll(MediaHelper.getAllPlaylists(fragment.k0().getContentResolver()));
            // refresh the whole list
            fragment.adapter.a.b();
        } else {
            MediaHelper.showMessage("playlist exist", fragment.j0());
        }
        dialog.dismiss();
    }
}
