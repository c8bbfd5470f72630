/*
 * Saves the edited title, artist and album from the info sheet. It writes the trimmed values into
 * the shared Song object first. It then rebuilds a full MediaStore audio row for the file, deletes
 * any row whose data path matches the file and inserts the new row. Last, it notifies the callback
 * and closes the sheet.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.song.Song;

public final class SaveSongInfoListener implements View.OnClickListener {

    public final EditText titleField ;
    public final EditText artistField ;
    public final EditText albumField ;
    public final Song song ;
    public final File file ;
    public final Context context ;
    public final SongActionCallback callback ;
    public final BottomSheetDialog dialog ;

    public SaveSongInfoListener(EditText titleField, EditText artistField, EditText albumField, Song song, File file, Context context, SongActionCallback callback, BottomSheetDialog dialog) {
        this.titleField = titleField;
        this.artistField = artistField;
        this.albumField = albumField;
        this.song = song;
        this.file = file;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming saves "  Song A " as "Song A"; an empty field stores an empty string, not null.
        String saveSongTitle = titleField.getText().toString().trim();
        String saveSongArtist = artistField.getText().toString().trim();
        String saveSongAlbum = albumField.getText().toString().trim();
        // The Song object changes in memory before the resolver calls, so lists holding it show
        // the new values even if the later delete or insert fails.
        song.title = saveSongTitle;
        song.artist = saveSongArtist;
        song.album = saveSongAlbum;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, song.title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.ARTIST, song.artist);
        // getDuration supplies "0" when the song has no duration.
        values.put(MediaStore.MediaColumns.DURATION,song.getDuration());
        values.put(MediaStore.MediaColumns.ALBUM, song.album);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        // remove the existing media store entry for the file
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Matching by absolute path removes the old row first, so the insert does not leave two
        // rows for the same path.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        // insert the updated entry
        context.getContentResolver().insert(uri, values);
        // With a null callback the caller is not told to refresh, but the sheet still closes.
        if (callback != null) callback.onSongUpdated();
        dialog.dismiss();
    }
}
