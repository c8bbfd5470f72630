/*
 * Handles a tap on a song row in one of two modes, chosen by the adapter's sourceActivity. In
 * SongSelection mode it flips the song's checked flag, shows or hides the row's highlight, and
 * recounts the checked songs in MediaHelper.allSongs to update the selection title. In any other
 * mode it passes the position, the title and a shared-image transition bundle to the adapter's
 * SongSelectListener, if one is set.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import app.song.Song;
import app.ui.listeners.SelectionCountUpdater;
import app.media.MediaHelper;

import com.mellavo.melodymusicplayer.R;

public final class SongSelectionClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final Song songItem;
    public final SongAdapter.SongHolder holder;
    public final int position;
    public final String songTitle;

    public SongSelectionClickListener(SongAdapter adapter, Song songItem, SongAdapter.SongHolder holder,
                                      int position, String songTitle) {
        this.adapter = adapter;
        this.songItem = songItem;
        this.holder = holder;
        this.position = position;
        this.songTitle = songTitle;
    }

    @Override
    public final void onClick(View view) {
        SongAdapter adapter = this.adapter;
        Song songItem = this.songItem;
        SongAdapter.SongHolder songHolder = this.holder;
        int songPosition = this.position;
        String songTitle = this.songTitle;

        if ("com.mellavo.melodymusicplayer.activities.SongSelection".equals(adapter.sourceActivity)) {
            boolean isChecked = !songItem.checked;
            songHolder.backgroundView.setVisibility(isChecked ? View.VISIBLE
                    : View.GONE);
            // The checked state is stored on the Song object; the highlight view only mirrors it.
            songItem.checked = isChecked;

            // update count of selected songs title
            SongAdapter.SongMarker marker = adapter.placeholder;
            // placeholder is cast to SelectionCountUpdater, so any other SongMarker stored there
            // would throw ClassCastException.
            if (marker != null) {
                int selectedSongs = 0;

                // update the title to the total of songs selected
                SelectionCountUpdater updater = (SelectionCountUpdater) marker;
                TextView countView = updater.countView;

                // The count covers MediaHelper.allSongs, not this adapter's list. With 1 checked
                // song the title reads "1 song selected", and with 3 it reads "3 songs selected".
                for (Song song : MediaHelper.allSongs) {
                    if (song.checked) {
                        ++selectedSongs;
                    }
                }
                countView.setText(selectedSongs > 1 ? selectedSongs + " songs selected"
                        : selectedSongs + " song selected");
            }
        } else {
            SongAdapter.SongSelectListener clickListener = adapter.listener;
            if (clickListener != null) {

                // set up transitions
                Context context = adapter.context;
                // adapter.context is cast to Activity for the transition, and the row's musicImage
                // is the shared element.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (Activity) adapter.context, songHolder.musicImage,
                        context.getResources().getString(R.string.song_image_transition));

                clickListener.onSongSelected(songPosition, songTitle, options.toBundle());
            }
        }
    }
}
