/*
 * Handles a song tap on a playlist screen by recording the index in MediaHelper and opening the
 * player with the playlist name as an extra.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

import java.util.Objects;

public final class PlaylistPlayCallback implements SongAdapter.SongSelectListener {

    public final PlaylistActivity activity;
    public final String playlistName;

    @Override
    public final void onSongSelected(final int index, final String title, final Bundle bundle) {
        Activity activity = this.activity;
        String playlistName = this.playlistName;
        Objects.requireNonNull(activity);
        // The player reads this shared static index, so it is set before the activity starts.
        MediaHelper.selectedIndex = index;
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("com.mellavo.melodymusicplayer.adapters.PlaylistName", playlistName);
        activity.startActivity(intent, bundle);
    }

    public PlaylistPlayCallback(final PlaylistActivity activity, final String playlistName) {
        this.activity = activity;
        this.playlistName = playlistName;
    }

}
