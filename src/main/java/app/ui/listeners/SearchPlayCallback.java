/*
 * Opens the player for a song tapped in search results, passing the transition bundle.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.activities.SearchActivity;

import java.util.Objects;

public final class SearchPlayCallback implements SongAdapter.SongSelectListener {

    public final SearchActivity activity;

    @Override
    public final void onSongSelected(final int index, final String title, final Bundle bundle) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The song is found by title, and the index passed in is ignored.
        MediaHelper.selectSongByTitle(title);
        activity.startActivity(new Intent(activity, PlayerActivity.class), bundle);
    }

    public SearchPlayCallback(final SearchActivity activity) {
        this.activity = activity;
    }

}
