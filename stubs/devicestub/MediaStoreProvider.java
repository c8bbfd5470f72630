// Stands in for the device's media store (the MediaStore provider, authority "media") for the
// host (Robolectric) runs. Not declared in the manifest: the start and the tests register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package devicestub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Audio media, albums, playlists and playlist members of both volumes, kept in an in-memory
 * SQLite database. "internal" is the internal volume; every other volume name ("external",
 * "external_primary", ...) is the one external volume, as MediaStore.getVolumeName gives
 * "external_primary" for paths under /storage/emulated.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, PLAYLISTS = 4, PLAYLISTS_ID = 5,
            MEMBERS = 6, MEMBERS_ID = 7;
    private static final String MAP = "audio_playlists_map";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/playlists", PLAYLISTS);
        // "*", not "#": the app asks for the members of playlist -1 when no playlist has the name
        // (none match), and UriMatcher takes the first matching branch, so playlists/# must be * too.
        MATCHER.addURI("media", "*/audio/playlists/*", PLAYLISTS_ID);
        MATCHER.addURI("media", "*/audio/playlists/*/members", MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists/*/members/#", MEMBERS_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory, so every registration starts empty.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // Deleting a song or a playlist also drops its memberships, as on the device.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, _data TEXT,"
                        + " title TEXT, artist TEXT, album TEXT, duration INTEGER, date_added INTEGER,"
                        + " mime_type TEXT, _size INTEGER, is_music INTEGER, is_ringtone INTEGER,"
                        + " is_alarm INTEGER, is_notification INTEGER)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, name TEXT,"
                        + " date_added INTEGER)");
                db.execSQL("CREATE TABLE " + MAP + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " playlist_id INTEGER NOT NULL REFERENCES playlists(_id) ON DELETE CASCADE,"
                        + " audio_id INTEGER NOT NULL REFERENCES audio(_id) ON DELETE CASCADE, play_order INTEGER)");
                // One row per album and volume; artist comes from the album's first song.
                db.execSQL("CREATE VIEW albums AS SELECT MIN(_id) AS _id, volume, album, artist,"
                        + " NULL AS album_art, COUNT(*) AS numsongs FROM audio GROUP BY volume, album");
                // A member's _id is its song's audio _id: the app keeps it as Song.id and uses it
                // as the audio id (add to another playlist, delete the song) and, on the playlist
                // screen, to unlink the song with "_id=?".
                db.execSQL("CREATE VIEW members AS SELECT a._id AS _id, m.audio_id, m.playlist_id, m.play_order,"
                        + " a._data, a.title, a.artist, a.album, a.duration"
                        + " FROM " + MAP + " m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown URI " + uri);
        return code;
    }

    private static String volume(Uri uri) {
        return "internal".equals(uri.getPathSegments().get(0)) ? "internal" : "external";
    }

    private static String table(int code) {
        return code <= MEDIA_ID ? "audio" : code == ALBUMS ? "albums" : code <= PLAYLISTS_ID ? "playlists" : "members";
    }

    /** The rows the URI names (volume or playlist, and the id it ends in), ANDed with the caller's selection. */
    private static String where(int code, String selection) {
        String where = code >= MEMBERS ? "playlist_id=?" : "volume=?";
        if (code == MEDIA_ID || code == PLAYLISTS_ID || code == MEMBERS_ID) where += " AND _id=?";
        return TextUtils.isEmpty(selection) ? where : where + " AND (" + selection + ")";
    }

    /** The values for where(code, selection), in the same order. */
    private static String[] args(int code, Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        args.add(code >= MEMBERS ? uri.getPathSegments().get(3) : volume(uri));
        if (code == MEDIA_ID || code == PLAYLISTS_ID || code == MEMBERS_ID) args.add(uri.getLastPathSegment());
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        return helper.getReadableDatabase().query(table(code), projection, where(code, selection),
                args(code, uri, selectionArgs), null, null, sortOrder);
    }

    /** Returns the new row's URI, or null when the row cannot be stored (e.g. no such playlist or song). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        ContentValues row = new ContentValues(values);
        if (code == MEDIA || code == PLAYLISTS) {
            row.put("volume", volume(uri));
        } else if (code == MEMBERS) {
            row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        } else {
            throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        long id = helper.getWritableDatabase().insert(code == MEMBERS ? MAP : table(code), null, row);
        if (id == -1) return null;
        return ContentUris.withAppendedId(uri, code == MEMBERS ? row.getAsLong("audio_id") : id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        if (code == ALBUMS || code >= MEMBERS) throw new UnsupportedOperationException("Cannot update " + uri);
        return helper.getWritableDatabase().update(table(code), values, where(code, selection),
                args(code, uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (code >= MEMBERS) {
            // The selection is on the members columns; the memberships of the matching songs go.
            List<String> args = new ArrayList<>(Arrays.asList(args(code, uri, selectionArgs)));
            args.add(0, uri.getPathSegments().get(3));
            return db.delete(MAP, "playlist_id=? AND audio_id IN (SELECT _id FROM members WHERE "
                    + where(code, selection) + ")", args.toArray(new String[0]));
        }
        if (code == ALBUMS) throw new UnsupportedOperationException("Cannot delete from " + uri);
        return db.delete(table(code), where(code, selection), args(code, uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
