/*
 * Deletes the checked songs. Each file is removed from storage and, when that succeeds, from the
 * MediaStore audio table and the shared song list, after which the adapter is refreshed and the
 * dialog closed.
 */
package app.ui.listeners;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.media.MediaHelper;
import app.song.Song;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SelectionDeleteClickListener implements View.OnClickListener {

    public final SelectionActivity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(final View view) {
        SelectionActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // A copy-on-write snapshot lets removeIf run while iterating, because the iterator keeps
        // walking the original array.
        CopyOnWriteArrayList<Song> songs = new CopyOnWriteArrayList<>(MediaHelper.allSongs);
        for (Song song : songs) {
            if (song.checked) {
                File file = new File(song.path);
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(song.id));
                // If deleting the file fails, the song stays in MediaStore and in the rebuilt
                // list.
                if (file.delete()) {
                    activity.getContentResolver().delete(uri, null, null);
                    // Matching is by reference, so only this Song object is dropped and an equal
                    // but distinct one would stay.
                    songs.removeIf(item -> item == song);
                }
                // The shared list is rewritten in place rather than replaced, so code holding the
                // same list object sees the change.
                ArrayList<Song> selectionList = MediaHelper.allSongs;
                selectionList.clear();
                selectionList.addAll(songs);
                activity.songAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    }

    public SelectionDeleteClickListener(final SelectionActivity activity, final BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
