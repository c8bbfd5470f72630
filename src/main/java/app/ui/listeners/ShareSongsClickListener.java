package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.MediaHelper;
import app.song.Song;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import java.util.ArrayList;

/**
 * Shares every selected song in one multi-item send, letting the user pick the target app.
 */
public final class ShareSongsClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public ShareSongsClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Collect the selected songs and share them together
        ArrayList<Uri> uris = new ArrayList<>();
        // Order follows MediaHelper.allSongs; with nothing selected the chooser still opens, with an
        // empty list.
        for (Song song : MediaHelper.allSongs) {
            if (song.checked) {
                // The stored path is parsed as a URI string without change.
                uris.add(Uri.parse(song.path));
            }
        }
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("audio/*");
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        activity.startActivity(Intent.createChooser(intent, "Share using..."));
    }
}
