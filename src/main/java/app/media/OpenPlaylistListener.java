/*
 * Replaces a song's options sheet with a sheet listing every playlist returned by MediaHelper.
 * Each row's selection goes to a PlaylistAddListener bound to the same song and the new sheet, so
 * picking a playlist adds the song and closes that sheet.
 */
package app.media;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.PlaylistBottomSheetAdapter;

import app.song.Song;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

public final class OpenPlaylistListener implements View.OnClickListener {
    
    public final Context context ;
    public final Song song ;
    public final BottomSheetDialog dialog ;

    public OpenPlaylistListener(Context context, Song song, BottomSheetDialog dialog) {
        this.context = context;
        this.song = song;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final BottomSheetDialog addToPlaylistDialog = new BottomSheetDialog(context);
        addToPlaylistDialog.setContentView(R.layout.layout_playlist_bottomsheet);
        // Copying into a new ArrayList gives the adapter its own list, whatever collection the
        // helper returns.
        ArrayList<Playlist> playlist = new ArrayList<>(MediaHelper.getAllPlaylists(context.getContentResolver()));
        RecyclerView playlistRecycler = addToPlaylistDialog.findViewById(R.id.playlist_recyclerview_bottomsheet);
        playlistRecycler.setHasFixedSize(true);
        PlaylistBottomSheetAdapter playlistBottomSheetAdapter = new PlaylistBottomSheetAdapter(context, playlist);
        // Selections report the playlist name to this listener, which adds the song and closes
        // this new sheet.
        playlistBottomSheetAdapter.listener = new PlaylistAddListener(context, song, addToPlaylistDialog);
        playlistRecycler.setAdapter(playlistBottomSheetAdapter);
        playlistRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The options sheet is dismissed before the new one is shown, so only one sheet is on
        // screen.
        dialog.dismiss();
        addToPlaylistDialog.show();
    }
}
