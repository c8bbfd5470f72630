package app.adapters;

import android.view.View;

import app.media.MediaHelper;

/**
 * Stores the tapped position in MediaHelper.selectedIndex before showing the song options. In
 * FromSearch lists, songTitle is also passed to selectSongByTitle. PositionCallback carries the
 * same position.
 */
public final class SongClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final int position;
    public final String songTitle;

    public SongClickListener(SongAdapter adapter, int position, String songTitle) {
        this.adapter = adapter;
        this.position = position;
        this.songTitle = songTitle;
    }

    @Override
    public final void onClick(View view) {
        SongAdapter adapter = this.adapter;
        int position = this.position;
        String songTitle = this.songTitle;

        MediaHelper.selectedIndex = position;

        if ("com.mellavo.melodymusicplayer.activities.FromSearch".equals(adapter.sourceActivity)) {
            MediaHelper.selectSongByTitle(songTitle);
        }
        MediaHelper.showSongOptions(adapter.context, adapter.filteredSongs, position,
                adapter.sourceActivity, new PositionCallback(adapter, position));
    }
}
