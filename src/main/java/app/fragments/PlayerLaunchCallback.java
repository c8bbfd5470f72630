package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import b.n.c.z;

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
        Intent playerIntent = new Intent(fragment.k0(), PlayerActivity.class);
        z host = fragment.u;
        // A detached fragment has no host, so this throws instead of starting the activity.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context hostContext = host.d;
        Object lock = b.i.d.a_2.a;
        // The bundle is passed as the activity start options.
        hostContext.startActivity(playerIntent, bundle);
    }
}
