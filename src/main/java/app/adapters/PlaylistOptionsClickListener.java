/*
 * Opens the playlist options bottom sheet for one row and connects its play, rename and delete
 * entries to their listeners. Each listener receives this sheet so it can dismiss it when done.
 * Rename and delete also receive the bound position. Rename also receives the Playlist, so the
 * renamed entry keeps its image id.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.R;

import app.media.Playlist;

public final class PlaylistOptionsClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;
    public final int position;
    public final Playlist playlist;

    public PlaylistOptionsClickListener(PlaylistAdapter adapter, String playlistName, int position,
                                        Playlist playlist) {
        this.adapter = adapter;
        this.playlistName = playlistName;
        this.position = position;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;
        int position = this.position;
        Playlist playlist = this.playlist;

        // A new sheet is built on every tap, so listeners never hold a sheet from an earlier tap.
        BottomSheetDialog dialog = new BottomSheetDialog(adapter.context);
        dialog.setContentView(R.layout.layout_playlist_options_bottomsheet);

        // The three lookups need the layout set above; if one id were missing, that view would be
        // null and setOnClickListener would fail.
        LinearLayout play = dialog.findViewById(R.id.layout_play_playlist);
        LinearLayout rename = dialog.findViewById(R.id.layout_rename_playlist);
        LinearLayout delete = dialog.findViewById(R.id.layout_delete_playlist);

        play.setOnClickListener(new PlayPlaylistClickListener(adapter, playlistName, dialog));
        rename.setOnClickListener(new RenamePlaylistClickListener(adapter, playlistName, position,
                playlist, dialog));
        delete.setOnClickListener(new DeletePlaylistOptionClickListener(adapter, playlistName,
                position, dialog));
        dialog.show();
    }
}
