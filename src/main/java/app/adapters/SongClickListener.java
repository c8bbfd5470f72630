package app.adapters;

import android.view.View;

import app.media.MediaHelper;

/**
 * Stores the tapped position in MediaHelper.selectedIndex before showing the song options. In
 * FromSearch lists, songPath is also passed to selectSongByTitle. PositionCallback carries the
 * same position.
 */
public final class SongClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final int position;
    public final String songPath;

    public SongClickListener(SongAdapter adapter, int position, String songPath) {
        this.adapter = adapter;
        this.position = position;
        this.songPath = songPath;
    }

    @Override
    public final void onClick(View view) {
        SongAdapter adapter = this.adapter;
        int position = this.position;
        String songPath = this.songPath;

        MediaHelper.selectedIndex = position;

        if ("com.mellavo.melodymusicplayer.activities.FromSearch".equals(adapter.sourceActivity)) {
            MediaHelper.selectSongByTitle(songPath);
        }
        MediaHelper.showSongOptions(adapter.context, adapter.filteredSongs, position,
                adapter.sourceActivity, new PositionCallback(adapter, position));
    }
}
