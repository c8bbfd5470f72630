/*
 * Handles the delete action from a song's options sheet. When the caller is the playlist screen
 * and MediaHelper has a current playlist name, it removes only that song's playlist row through
 * the ContentResolver, drops the song from the caller's list and notifies the callback. Otherwise
 * it opens a second sheet. That sheet's delete button hands all of this state to
 * DeleteSongListener, and its cancel button closes only the second sheet. The list, position and
 * first dialog belong to the caller and are changed here.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.R;

import java.io.File;
import java.util.ArrayList;

import app.song.Song;

public final class ConfirmDeleteListener implements View.OnClickListener {

    /**
     * Compared against a fully qualified activity class name; any other value, including null,
     * takes the full-delete path.
     */
    public final String activityName ;
    public final Context context ;
    public final Song song ;
    public final ArrayList<Song> songs ;
    public final int position ;
    public final SongActionCallback callback ;
    public final BottomSheetDialog dialog ;
    public final File file ;

    public ConfirmDeleteListener(String activityName, Context context, Song song, ArrayList<Song> songs, int position, SongActionCallback callback, BottomSheetDialog dialog, File file) {
        this.activityName = activityName;
        this.context = context;
        this.song = song;
        this.songs = songs;
        this.position = position;
        this.callback = callback;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        if ("com.mellavo.melodymusicplayer.activities.FromPlaylist".equals(activityName) && MediaHelper.currentPlaylistName != null) {
            // remove the song from the current playlist only
            ContentResolver resolver = context.getContentResolver();
            String playlistName = MediaHelper.currentPlaylistName;
            // song.id must be a decimal string, e.g. "42" gives 42L; a non-numeric id throws
            // before the try block is reached.
            long songId = Long.parseLong(song.id);
            // A failed playlist delete is logged and leaves the list and the sheet as they are.
            try {
                // The members URI is built from the playlist id looked up by name, and the row is
                // matched by _id equal to the song id.
                resolver.delete(MediaStore.Audio.Playlists.Members.getContentUri("external",
                        MediaHelper.getPlaylistId(resolver, playlistName)), "_id=?", new String[]{String.valueOf(songId)});
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Runs only when the delete did not throw; position must index this song in songs or
            // remove throws.
            songs.remove(position);
            if (callback != null) callback.onSongRemoved();
            dialog.dismiss();
        } else {
            // Show second confirmation dialog
            final BottomSheetDialog alertDialog = new BottomSheetDialog(context);
            alertDialog.setContentView(R.layout.layout_delete_song_bottomsheet);
            TextView deleteBtn = alertDialog.findViewById(R.id.textView_delete_song);
            TextView cancelInfo = alertDialog.findViewById(R.id.textView_cancel_delete_song);

            // The first sheet goes in as parentDialog and the new sheet as the listener's own
            // dialog, so both close after the delete attempt.
            deleteBtn.setOnClickListener(new DeleteSongListener(song, file, context, songs, position, callback, dialog, alertDialog));
            cancelInfo.setOnClickListener(new DialogCancelListener(alertDialog));

            alertDialog.show();
        }
    }
}
