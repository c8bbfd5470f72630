package app.fragments;

import android.view.View;

/**
 * Closes the add-playlist sheet without creating a playlist.
 */
public final class CancelPlaylistClickListener implements View.OnClickListener {

    public final c.c.b.b.h.d dialog;

    public CancelPlaylistClickListener(c.c.b.b.h.d dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int dismissResult = PlaylistFragment.DISMISS_RESULT;
        dialog.dismiss();
    }
}
