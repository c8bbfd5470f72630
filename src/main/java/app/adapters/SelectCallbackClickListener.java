/*
 * Forwards a tapped playlist name to its adapter's PlaylistSelectListener. The listener is read at
 * click time, so one set after binding still receives the call; with no listener set, the tap does
 * nothing.
 */
package app.adapters;

import android.view.View;

public final class SelectCallbackClickListener implements View.OnClickListener {

    public final PlaylistBottomSheetAdapter host;
    public final String playlistName;

    public SelectCallbackClickListener(PlaylistBottomSheetAdapter host, String playlistName) {
        this.host = host;
        this.playlistName = playlistName;
    }

    @Override
    public final void onClick(View view) {
        PlaylistBottomSheetAdapter host = this.host;
        String playlistName = this.playlistName;

        PlaylistBottomSheetAdapter.PlaylistSelectListener selectListener = host.listener;
        if (selectListener != null) {
            selectListener.onPlaylistSelected(playlistName);
        }
    }
}
