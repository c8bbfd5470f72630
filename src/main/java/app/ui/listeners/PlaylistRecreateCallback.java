/*
 * Recreates the playlist screen when a launched activity returns, whatever its result.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mellavo.melodymusicplayer.activities.PlaylistActivity;

public final class PlaylistRecreateCallback implements ActivityResultCallback<ActivityResult> {

    public final PlaylistActivity activity;

    @Override
    public final void onActivityResult(final ActivityResult result) {
        Activity activity = this.activity;
        activity.recreate();
    }

    public PlaylistRecreateCallback(final PlaylistActivity activity) {
        this.activity = activity;
    }

}
