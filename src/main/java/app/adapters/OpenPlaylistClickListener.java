/*
 * Opens PlaylistActivity when a playlist cover is tapped, putting the playlist name in the
 * PlaylistName extra; no other playlist data is sent.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

public final class OpenPlaylistClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;

    public OpenPlaylistClickListener(PlaylistAdapter adapter, String playlistName) {
        this.adapter = adapter;
        this.playlistName = playlistName;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;

        // The activity is started from adapter.context directly; from a non-Activity context
        // Android would require FLAG_ACTIVITY_NEW_TASK.
        adapter.context.startActivity(new Intent(adapter.context,
                PlaylistActivity.class).putExtra("com.mellavo.melodymusicplayer.adapters.PlaylistName", playlistName));
    }
}
