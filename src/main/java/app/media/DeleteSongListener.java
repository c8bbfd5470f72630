/*
 * Performs the file delete confirmed in the second sheet. The MediaStore row, the list entry and
 * the callback are updated only when File.delete returns true. A toast reports the outcome either
 * way, and then both sheets are dismissed.
 */
package app.media;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import app.song.Song;

public final class DeleteSongListener implements View.OnClickListener {
    
    public final Song song ;
    public final File file;
    public final Context context ;
    public final ArrayList<Song> songs ;
    public final int position ;
    public final BottomSheetDialog dialog ;
    public final SongActionCallback callback ;
    public final BottomSheetDialog parentDialog ;

    public DeleteSongListener(Song song, File file, Context context, ArrayList<Song> songs, int position, SongActionCallback callback, BottomSheetDialog parentDialog, BottomSheetDialog dialog) {
        this.song = song;
        this.file = file;
        this.context = context;
        this.songs = songs;
        this.position = position;
        this.callback = callback;
        this.dialog = dialog;
        this.parentDialog = parentDialog ;
    }

    @Override
    public void onClick(View view) {
        // The audio row URI is the external audio content URI with the song id appended, e.g. id
        // "42" ends in /42.
        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(song.id));
        if (file.delete()) {
            context.getContentResolver().delete(contentUri, null, null);
            songs.remove(position);
            if (callback != null) callback.onSongRemoved();
            // The toast helper needs an Activity, so the cast throws if context is any other
            // Context.
            MediaHelper.showToast("song deleted", (Activity) context);
        } else {
            MediaHelper.showToast("could not delete song!", (Activity) context);
        }
        // Both sheets close on success and failure alike: the options sheet and the confirmation
        // sheet.
        parentDialog.dismiss();
        dialog.dismiss();
    }
}
