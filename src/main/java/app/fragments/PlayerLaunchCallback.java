package app.fragments;

import android.content.Intent;
import android.os.Bundle;

import app.adapters.SongAdapter.SongSelectListener;
import app.media.MediaHelper;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class PlayerLaunchCallback implements SongSelectListener {

    public final SongsFragment fragment;

    public PlayerLaunchCallback(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongSelected(int position, String songTitle, Bundle bundle) {
        // The chosen index is stored in MediaHelper before the player activity is started.
        MediaHelper.selectedIndex = position;
        Intent playerIntent = new Intent(fragment.requireContext(), PlayerActivity.class);
        // A detached fragment has no host, so this throws instead of starting the activity.
        // The bundle is passed as the activity start options.
        fragment.startActivity(playerIntent, bundle);
    }
}
