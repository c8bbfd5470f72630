/*
 * Robolectric tests for the per-song options sheet in MainActivity: info edits, share, ringtone,
 * add to playlist and delete. setUp inserts two songs and rewrites Blue River's DATA column to a
 * fixed path. row() then queries the media store by the path field, so that field picks which
 * song's row a check reads. Each option is reached through option(), which opens a row's menu,
 * taps one entry and returns the dialog that is newest afterwards.
 */
package com.mellavo.melodymusicplayer;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.melodymusicplayer.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.media.MediaHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongOptionsTest {

    private MainActivity activity;
    private String path;

    @Before
    public void setUp() {
        // Row 0 in the list is Autumn Road and row 1 is Blue River.
        Songs.install();
        Songs.add("Autumn Road", "Ana Reyes", "First Hours", 158);
        Uri song = Songs.add("Blue River", "The Lanterns", "Waterways", 242);
        // Blue River's row points at this path from now on. The delete test on row 1 expects the
        // delete to fail for it.
        path = "/storage/emulated/0/Music/Blue_River.mp3";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        RuntimeEnvironment.getApplication().getContentResolver().update(song, values, null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Job 8: info saves the edited title, artist and album to the media store and the list. */
    @Test
    public void infoSavesEditsToMediaStore() {
        // The padded title is saved trimmed. row() joins the columns with '|', so the expected
        // value is "Dawn|Ana|Hours".
        Dialog info = option(1, R.id.layout_info);
        ((EditText) info.findViewById(R.id.song_title_info)).setText(" Dawn ");
        ((EditText) info.findViewById(R.id.song_artist_info)).setText("Ana");
        ((EditText) info.findViewById(R.id.song_album_info)).setText("Hours");
        info.findViewById(R.id.textView_save_info_song).performClick();
        idle();
        assertEquals("Dawn|Ana|Hours", row(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM));
        assertEquals("Dawn", title(1));
        assertFalse(info.isShowing());
    }

    /** Job 8: share starts a chooser around ACTION_SEND with the song's media-store entry as stream, readable by the receiver. */
    @Test
    public void shareStartsChooser() {
        option(1, R.id.layout_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream Uri is built from the song's _ID under the external audio media path.
        assertEquals(Uri.parse("content://media/external/audio/media/" + row(MediaStore.Audio.Media._ID)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Job 8: ringtone asks for write settings when missing, else sets the song as ringtone. */
    @Test
    public void ringtoneAsksForPermissionThenSetsIt() {
        // With the write-settings app-op denied, the ringtone option opens the system page for
        // this package and shows a toast, and no default ringtone is set.
        writeSettings(AppOpsManager.MODE_ERRORED);
        option(1, R.id.layout_ringtone);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        assertEquals("package:" + activity.getPackageName(), ask.getDataString());
        assertEquals("please grant permission", toast());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // Once the op is allowed, the song's row is flagged IS_RINGTONE and the default ringtone
        // Uri uses the external_primary volume, unlike the share Uri.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        option(1, R.id.layout_ringtone);
        assertEquals("ringtone set", toast());
        assertEquals("1", row(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals("content://media/external_primary/audio/media/" + row(MediaStore.Audio.Media._ID),
                String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)));
    }

    /** Job 8: picking a playlist in the sheet adds the song to its members. */
    @Test
    public void addToPlaylistAddsMember() {
        Dialog sheet = option(1, R.id.layout_add_to_playlist);
        RecyclerView playlists = sheet.findViewById(R.id.playlist_recyclerview_bottomsheet);
        for (int i = 0; i < playlists.getChildCount(); i++) {
            TextView name = playlists.getChildAt(i).findViewById(R.id.playlist_title_bottomsheet);
            // Here the tap goes to the row's inner layout rather than to the row view itself.
            if (name.getText().toString().equals("Favourite Songs"))
                playlists.getChildAt(i).findViewById(R.id.playlist_layout_bottomsheet).performClick();
        }
        idle();
        assertEquals("Blue River", MediaHelper.getPlaylistSongs(activity.getContentResolver(), "Favourite Songs").get(0).title);
        assertEquals("added to Favourite Songs", toast());
        assertFalse(sheet.isShowing());
    }

    /** Job 8: a confirmed delete removes the file, the media-store row and the list entry. */
    @Test
    public void deleteRemovesFileRowAndListEntry() {
        // Points path at Autumn Road's file in the app's files directory, so the existence check
        // and row() both look at that song.
        path = new File(activity.getFilesDir(), "Autumn_Road.mp3").getPath();
        option(0, R.id.layout_delete_song);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_delete_song).performClick();
        idle();
        assertFalse(new File(path).exists());
        assertNull(row(MediaStore.Audio.Media.TITLE));
        // One row is left and it is Blue River, now at position 0.
        assertEquals(1, songs().getChildCount());
        assertEquals("Blue River", title(0));
        assertEquals("song deleted", toast());
    }

    /** Job 8 rule: when the file cannot be deleted the row and the list entry stay. */
    @Test
    public void deleteKeepsRowWhenFileCannotBeDeleted() {
        // Blue River's DATA holds the path set in setUp. The delete fails for it here, so the row,
        // the list entry and the failure toast are all checked.
        option(1, R.id.layout_delete_song);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_delete_song).performClick();
        idle();
        assertEquals("Blue River", row(MediaStore.Audio.Media.TITLE));
        assertEquals("Blue River", title(1));
        assertEquals("could not delete song!", toast());
    }

    /**
     * Idles after each tap so the menu sheet and then the option's result are shown before the
     * newest dialog is read.
     */
    private Dialog option(int row, int id) {
        songs().getChildAt(row).findViewById(R.id.menu_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView songs() {
        return activity.findViewById(R.id.songs_recyclerview);
    }

    /**
     * Reads the holder bound to the adapter position, which must already be laid out.
     */
    private String title(int position) {
        RecyclerView.ViewHolder holder = songs().findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.song_title_name)).getText().toString();
    }

    /**
     * Returns the requested columns of the first media-store row whose DATA equals the path field,
     * joined with '|', or null when no row matches.
     */
    private String row(String... columns) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            if (!cursor.moveToFirst()) return null;
            StringBuilder values = new StringBuilder(cursor.getString(0));
            for (int i = 1; i < columns.length; i++) values.append('|').append(cursor.getString(i));
            return values.toString();
        }
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView_toast_message)).getText().toString();
    }

    /**
     * Sets the write-settings app-op for this app's uid and package in Robolectric's
     * AppOpsManager, which decides whether the app may write system settings.
     */
    private void writeSettings(int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    /**
     * Runs only tasks already due on the main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
