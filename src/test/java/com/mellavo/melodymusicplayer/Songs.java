package com.mellavo.melodymusicplayer;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.media.MediaHelper;
import devicestub.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start and the tests: the media-store stand-in registered for
 * authority "media", songs that are real files known to ShadowMediaPlayer, and the storage
 * permission granted.
 */
public final class Songs {

    /** Registers the stand-in, grants storage and clears what a previous run left in MediaHelper. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaHelper.playlistSongs = new ArrayList<>();
        MediaHelper.allSongs.clear();
        MediaHelper.mediaPlayer = null;
        MediaHelper.selectedIndex = null;
    }

    /** Adds one song: a file in the app's files folder, its media-store row and its player info. */
    public static Uri add(String title, String artist, String album, int seconds) {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), title.replace(' ', '_') + ".mp3");
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, seconds * 1000);
        values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }
}
