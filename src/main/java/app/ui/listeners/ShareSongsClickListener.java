package app.ui.listeners;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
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
                // The song's media-store entry, which the receiving app is allowed to read.
                uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(song.id)));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("audio/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(intent, "Share using..."));
    }
}
