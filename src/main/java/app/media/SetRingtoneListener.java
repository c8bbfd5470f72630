/*
 * Makes the song's file the default ringtone. It rebuilds the file's MediaStore audio row flagged
 * as a ringtone, not an alarm or notification, and replaces any row with the same path. If the app
 * may write system settings, it points the default ringtone at the new row's URI. Otherwise it
 * asks for that permission by opening the write-settings screen for this package. The sheet is
 * closed on both paths.
 */
package app.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.song.Song;

public final class SetRingtoneListener implements View.OnClickListener {

    public final File file ;
    public final Song song ;
    public final Context context ;
    public final BottomSheetDialog dialog ;

    public SetRingtoneListener(File file, Song song, Context context, BottomSheetDialog dialog) {
        this.file = file;
        this.song = song;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, song.title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.ARTIST, song.artist);
        values.put(MediaStore.MediaColumns.DURATION,song.getDuration());
        values.put(MediaStore.MediaColumns.ALBUM, song.album);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        // Of the three sound flags only the ringtone flag is true, and IS_MUSIC stays true so the
        // file still lists as music.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);

        // remove the existing media store entry for the file

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Deleting by absolute path first keeps a single row for the file once the new one is
        // inserted.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});

        // insert the new entry

        Uri newUri = context.getContentResolver().insert(uri, values);

        // Checked after the row is written, so the new row exists even when permission is missing
        // and the ringtone is left unchanged.
        if (Settings.System.canWrite(context)) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
            dialog.dismiss();
            MediaHelper.showToast("ringtone set", (Activity) context);
        } else {
            MediaHelper.showToast("please grant permission", (Activity) context);
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package: URI opens this app's own write-settings page.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // Starting from context; after granting, the user must tap the action again, because
            // nothing retries it here.
            context.startActivity(intent);
        }
        dialog.dismiss();
    }
}
