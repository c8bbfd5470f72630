/*
 * Handles the play entry of the playlist options sheet. A playlist with songs opens the player at
 * index 0, and so does Recent Songs whatever its size. An empty playlist only shows a toast. The
 * options sheet is dismissed in every case.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import app.media.MediaHelper;

public final class PlayPlaylistClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final String playlistName;
    public final BottomSheetDialog dialog;

    public PlayPlaylistClickListener(PlaylistAdapter adapter, String playlistName, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.playlistName = playlistName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter adapter = this.adapter;
        String playlistName = this.playlistName;
        AppCompatDialog dialog = this.dialog;

        // check if selected playlist is empty
        if (MediaHelper.getPlaylistSongs(adapter.context.getContentResolver(),
                playlistName).size() > 0 || "Recent Songs".equals(playlistName)) {
            // The song query runs even for Recent Songs, because that name is tested second.
            // selectedIndex is static state set to 0 here, and the player receives only the
            // playlist name.
            MediaHelper.selectedIndex = 0;
            Intent openPlayer = new Intent(adapter.context, PlayerActivity.class);
            openPlayer.putExtra("com.mellavo.melodymusicplayer.adapters.PlaylistName",
                    playlistName);
            adapter.context.startActivity(openPlayer);
        } else {
            // The toast needs an Activity, so adapter.context is cast; a non-Activity context
            // would throw here.
            MediaHelper.showToast("playlist is empty",
                    (Activity) adapter.context);
        }
        // dismiss options bottom sheet
        dialog.dismiss();
    }
}
