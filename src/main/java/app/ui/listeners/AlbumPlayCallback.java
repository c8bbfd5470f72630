/*
 * Handles a song tap on the album detail screen by recording the index in MediaHelper and opening
 * the player with the album's extras and the given transition bundle.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import java.util.Objects;

public final class AlbumPlayCallback implements SongAdapter.SongSelectListener {

    public final AlbumDetailActivity activity;
    public final String albumName;

    @Override
    public final void onSongSelected(final int index, final String title, final Bundle bundle) {
        Activity activity = this.activity;
        String albumName = this.albumName;
        Objects.requireNonNull(activity);
        // The player reads the shared static index, so it must be set before the activity starts.
        MediaHelper.selectedIndex = index;
        Intent intent = new Intent(activity, PlayerActivity.class);
        // Sender true together with the album name tells the receiver to play from this album,
        // starting at index.
        intent.putExtra("com.mellavo.melodymusicplayer.adapters.Sender", true);
        intent.putExtra("com.mellavo.melodymusicplayer.adapters.Position", index);
        intent.putExtra("com.mellavo.melodymusicplayer.adapters.AlbumName", albumName);
        activity.startActivity(intent, bundle);
    }

    public AlbumPlayCallback(final AlbumDetailActivity activity, final String albumName) {
        this.activity = activity;
        this.albumName = albumName;
    }

}
