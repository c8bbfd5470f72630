/*
 * Static helper that keeps the player's shared state and song lists, reads songs and playlists
 * from the device MediaStore, scales images to fit the screen, and shows the song options sheet,
 * toasts and native ads. loadAllSongs fills allSongs and, when playlistSongs is empty, seeds it
 * with the same songs; selectSongByTitle then points selectedIndex into allSongs. Playlists are
 * addressed by name: addToPlaylist and getPlaylistSongs both resolve the name through
 * getPlaylistId first. Each song gets a random entry from songWallpapers and each playlist a
 * random entry from albumWallpapers as it is read, so artwork can change between loads. All state
 * lives in public static fields that any caller can read or replace.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.song.Song;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MediaHelper {

    /**
     * Index into allSongs of the chosen song; it stays null until selectSongByTitle finds a match.
     */
    public static Integer selectedIndex = null;
    public static boolean isShuffling;

    public static boolean isRepeating = false;
    /**
     * Repeat setting kept as a string next to the isRepeating flag; it starts at "repeat_off".
     */
    public static String repeatMode = "repeat_off";
    public static boolean isPlaying = false;

    public static String currentPlaylistName;

    /**
     * Single player instance shared through this static field, so every screen drives the same
     * playback.
     */
    public static MediaPlayer mediaPlayer;

    //-1 marks the entry without a predefined wallpaper
    public static final int[] wallpapers = {-1,
                                            R.drawable.wallpaper1,
                                            R.drawable.wallpaper2,
                                            R.drawable.wallpaper3,
                                            R.drawable.wallpaper4,
                                            R.drawable.wallpaper5,
                                            R.drawable.wallpaper6,
                                            R.drawable.wallpaper7,
                                            R.drawable.wallpaper8,
                                            R.drawable.wallpaper9,
                                            R.drawable.wallpaper10,
                                            R.drawable.wallpaper11,
                                            R.drawable.wallpaper12,
                                            R.drawable.wallpaper14,
                                            R.drawable.wallpaper17,
                                            R.drawable.wallpaper18,
                                            R.drawable.wallpaper20,
                                            R.drawable.wallpaper21,
                                            R.drawable.wallpaper22,
                                            R.drawable.wallpaper23,
                                            R.drawable.wallpaper24,
                                            R.drawable.wallpaper25,
                                            R.drawable.wallpaper27,
                                            R.drawable.wallpaper28,
                                            R.drawable.wallpaper29,
                                            R.drawable.wallpaper30,
                                            R.drawable.wallpaper31,
                                            R.drawable.wallpaper35,
                                            R.drawable.wallpaper36,
                                            R.drawable.wallpaper37,
                                            R.drawable.wallpaper38
    };

    public static final int[] songWallpapers = {R.drawable.wallpaper_song,
                                                R.drawable.wallpaper_song2,
                                                R.drawable.wallpaper_song3,
                                                R.drawable.wallpaper_song4
    };

    public static final int[] albumWallpapers = {R.drawable.wallpaper_album,
                                                R.drawable.wallpaper_album2,
                                                R.drawable.wallpaper_album3,
                                                R.drawable.wallpaper_album4
    };

    /**
     * Every audio row on external storage, sorted by title; loadAllSongs clears it before
     * refilling, so repeated loads do not duplicate entries.
     */
    public static final ArrayList<Song> allSongs = new ArrayList<>();
    public static final ArrayList<Song> recentSongs = new ArrayList<>();
    /**
     * Queue currently being played; unlike allSongs this reference can be replaced, and
     * loadAllSongs fills it only while it is empty.
     */
    public static ArrayList<Song> playlistSongs = new ArrayList<>();
    
    /**
     * Returns every audio row, newest first by DATE_ADDED, with no limit on count; the result is a
     * fresh list, and allSongs is left untouched.
     */
    public static ArrayList<Song> getRecentSongs(ContentResolver contentResolver){
        ArrayList<Song> songs = new ArrayList<>();
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Media.ALBUM,
                                                                                              MediaStore.Audio.Media.TITLE,
                                                                                              MediaStore.Audio.Media.DURATION,
                                                                                              MediaStore.Audio.Media.DATA,
                                                                                              MediaStore.Audio.Media.ARTIST,
                                                                                              MediaStore.Audio.Media._ID
                                                                                                },null,
                null,MediaStore.Audio.Media.DATE_ADDED + " DESC");

        if(cursor!=null){
            while (cursor.moveToNext()){
                // Column indexes 0 to 5 follow the projection order above, so reordering the
                // projection requires changing these reads too.
                String album = cursor.getString(0);
                String title = cursor.getString(1);
                String duration = cursor.getString(2);
                String path = cursor.getString(3);
                String artist = cursor.getString(4);
                String songId = cursor.getString(5);

                //save song
               Song song = new Song(path,title,artist,album,duration,songId);

               song.wallpaper = MediaHelper.randomSongWallpaper();
               songs.add(song);

            }
            cursor.close();
        }

        return songs;

    }

    /**
     * Appends a song to the end of the named playlist by counting its current members and using
     * that count as the new play order, e.g. three members give play order 3.
     */
    public static void addToPlaylist(ContentResolver contentResolver, String playlist_name, long songId){
        // getPlaylistId gives -1 when no playlist has this name, and that value is passed on
        // unchanged into the members URI.
        long playlistId = getPlaylistId(contentResolver,playlist_name);
        Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external",
                                                                                             playlistId),
                                                                                            new String[]{MediaStore.Audio.Playlists.Members._ID},
                                                                                              null,
                                                                                              null,
                                                                                              MediaStore.Audio.Playlists.Members.PLAY_ORDER);

        int playOrder = 0;
        if(cursor!=null){
            // Only the row count matters here, so the loop just steps through the rows.
            while (cursor.moveToNext()){
                playOrder++;
            }
            cursor.close();
        }

        //add song to playlist
        Uri add = MediaStore.Audio.Playlists.Members.getContentUri("external",playlistId);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER,playOrder);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songId);
        contentResolver.insert(add,values);
    }

    /**
     * Reads the named playlist's members in PLAY_ORDER and builds Song objects the same way
     * getRecentSongs does, using the member table's columns.
     */
    public static ArrayList<Song> getPlaylistSongs(ContentResolver contentResolver,String playlist_name) {
        ArrayList<Song> songs = new ArrayList<>();
        Uri playlistSong = MediaStore.Audio.Playlists.Members.getContentUri("external",
                                                                    getPlaylistId(contentResolver,playlist_name));
        Cursor cursor = contentResolver.query(playlistSong,new String[] {MediaStore.Audio.Playlists.Members.ALBUM,
                                                                         MediaStore.Audio.Playlists.Members.TITLE,
                                                                         MediaStore.Audio.Playlists.Members.DURATION,
                                                                         MediaStore.Audio.Playlists.Members.DATA,
                                                                         MediaStore.Audio.Playlists.Members.ARTIST,
                                                                         MediaStore.Audio.Playlists.Members._ID},null,
                                                                                                            null,
                                                    MediaStore.Audio.Playlists.Members.PLAY_ORDER);
        if(cursor!=null){
            while (cursor.moveToNext()) {
                String album = cursor.getString(0);
                String title = cursor.getString(1);
                String duration = cursor.getString(2);
                String path = cursor.getString(3);
                String artist = cursor.getString(4);
                String songId = cursor.getString(5);

                //save song
                Song song = new Song(path,title,artist,album,duration,songId);

                song.wallpaper = MediaHelper.randomSongWallpaper();
                songs.add(song);

            }
            cursor.close();
        }

        return songs;
    }

    /**
     * Decodes a drawable resource at reduced resolution so it is not much larger than the screen,
     * using two passes: one reads only the bounds, the other decodes.
     */
    public static Bitmap loadScaledResourceBitmap(int resId, Activity activity){

        //determine size of the screen
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;

        //load image with inJustDecodeBounds set to true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(),resId,options);

        //calculate inSampleSize
        int inSampleSize = 1;
        if (options.outHeight > height || options.outWidth > width) {
            // The larger of the two ratios is rounded, e.g. a 2160x3840 image on a 1080x1920
            // screen gives max(2.0, 2.0) = 2, and a 1500-pixel-tall image on a 1000-pixel screen
            // gives round(1.5) = 2; the decoder treats the value as a power of two, rounding down.
            inSampleSize = Math.round(Math.max((float) options.outHeight / (float) height, (float) options.outWidth / (float) width));
        }

        //decode a bitmap with inSampleSize set
        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = inSampleSize;
        // A fresh Options object is used so inJustDecodeBounds is off and real pixels are decoded.
        return BitmapFactory.decodeResource(activity.getResources(),resId,scaledOptions);
    }

    /**
     * Same two-pass scaling as loadScaledResourceBitmap, but reads the image from a file path;
     * applyBackground uses it for a user-chosen wallpaper.
     */
    public static Bitmap loadScaledBitmap(String path, Activity activity){
        //determine size of the screen
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;

        //load image with inJustDecodeBounds set to true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);

        //calculate inSampleSize
        int inSampleSize = 1;
        if (options.outHeight > height || options.outWidth > width) {
            // Images that already fit in both dimensions keep inSampleSize 1 and are decoded at
            // full size.
            inSampleSize = Math.round(Math.max((float) options.outHeight / (float) height, (float) options.outWidth / (float) width));
        }

        //decode a bitmap with inSampleSize set
        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path,scaledOptions);
    }

    /**
     * Reloads every audio row into allSongs, sorted by title without regard to case, so "abba" and
     * "Abba" sort together.
     */
    public static void loadAllSongs(Context context){
        allSongs.clear();

        final Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        final String[] columns = {MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media._ID};

        final String orderBy = MediaStore.Audio.Media.TITLE+ " COLLATE NOCASE ASC";
        Cursor cursor = context.getContentResolver().query(MEDIA_EXTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String album = cursor.getString(0);
                String title = cursor.getString(1);
                String duration = cursor.getString(2);
                String path = cursor.getString(3);
                String artist = cursor.getString(4);
                String songId = cursor.getString(5);

                //save song
                Song song = new Song(path,title,artist,album,duration,songId);

                song.wallpaper = MediaHelper.randomSongWallpaper();
                MediaHelper.allSongs.add(song);

            }

            // Seeding only an empty queue keeps a playlist that is already playing when songs are
            // reloaded; the same Song objects are shared by both lists.
            if(playlistSongs.isEmpty()) playlistSongs.addAll(allSongs);
            cursor.close();
        }
    }


    /**
     * Builds and starts one native ad request for the given ad unit; the binder handed to
     * forNativeAd receives the loaded ad together with the target view and activity.
     */
    public static void loadNativeAd(Activity activity, NativeAdView nativeAdView, String ad_unit_id){

        AdLoader.Builder builder = new AdLoader.Builder(activity,ad_unit_id);
        builder.forNativeAd(new NativeAdBinder(nativeAdView, activity));

        AdLoader adLoader = builder.build();

        // The request registers a test device before it is built and sent.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Scans all songs for an exact, case-sensitive title match; if several songs share the title
     * the last one wins, and with no match selectedIndex keeps its previous value.
     */
    public static void selectSongByTitle(String titleOfSong){

        for (int i = 0; i < allSongs.size(); i++){
            if(titleOfSong.equals(allSongs.get(i).title)) {
                selectedIndex = i;
            }
        }

    }

    //show options for selected song
    public static void showSongOptions(Context context, ArrayList<Song> songs, int position, String activityName, SongActionCallback callback){

        // position must be a valid index into songs, which can be allSongs or a playlist list
        // depending on the caller.
        Song selectedSong = songs.get(position);
        File file = new File(selectedSong.path);

        // The sheet is inflated from a fixed layout; each option row below is looked up by id and
        // cast to LinearLayout, so the layout must define all of them.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.layout_song_options_bottomsheet);

        //select options for song
        LinearLayout info = (LinearLayout) bottomSheetDialog.findViewById(R.id.layout_info);
        LinearLayout share = (LinearLayout) bottomSheetDialog.findViewById(R.id.layout_share);
        LinearLayout setRingtone = (LinearLayout) bottomSheetDialog.findViewById(R.id.layout_ringtone);
        LinearLayout addToPlaylist = (LinearLayout) bottomSheetDialog.findViewById(R.id.layout_add_to_playlist);
        LinearLayout deleteFile = (LinearLayout) bottomSheetDialog.findViewById(R.id.layout_delete_song);

        //change delete to remove if its opened from playlist
        if ("com.mellavo.melodymusicplayer.activities.FromPlaylist".equals(activityName)){
            ImageView delete_image = (ImageView) bottomSheetDialog.findViewById(R.id.delete_image);
            TextView delete_text = (TextView) bottomSheetDialog.findViewById(R.id.delete_text);

            delete_image.setImageResource(R.drawable.ic_remove);
            delete_text.setText(R.string.remove);

        }

        //set option listeners
        info.setOnClickListener(new SongInfoListener(context,file,selectedSong,callback,bottomSheetDialog));
        share.setOnClickListener(new ShareSongListener(selectedSong,bottomSheetDialog,context));
        setRingtone.setOnClickListener(new SetRingtoneListener(file,selectedSong,
                                                                context,
                                                                bottomSheetDialog));
        addToPlaylist.setOnClickListener(new OpenPlaylistListener(context,selectedSong,bottomSheetDialog));
        deleteFile.setOnClickListener(new ConfirmDeleteListener(activityName,context,selectedSong,songs,position,callback,bottomSheetDialog,file));
        bottomSheetDialog.show();
    }


    /**
     * Inserts a new playlist row with the given name; the name is not checked against existing
     * playlists first.
     */
    public static void createPlaylist(ContentResolver contentResolver,String playlist_name){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME,playlist_name);
        values.put(MediaStore.Audio.Playlists.DATE_ADDED,System.currentTimeMillis());
        contentResolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,values);
    }

    /**
     * Formats a count of seconds as m:ss or, from one hour upward, h:mm:ss; e.g. 125 gives 2:05
     * and 3725 gives 1:02:05.
     */
    public static String formatDuration(int seconds) {
        int sec = seconds % 60;
        int min = (seconds % 3600) / 60;
        int hours = (seconds / 3600);

        if (hours > 0)
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, min, sec);
        else
            return String.format(Locale.getDefault(), "%d:%02d", min, sec);
    }

    /**
     * Returns the file's embedded picture bytes, or null when it has none or when reading it
     * throws; the retriever is released on both paths.
     */
    public static byte[] extractAlbumArt(String path){

        byte[] artBinary = null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {

            mediaMetadataRetriever.setDataSource(path);
            artBinary = mediaMetadataRetriever.getEmbeddedPicture();
            mediaMetadataRetriever.release();

        }catch (Exception e){

            e.printStackTrace();
            try { mediaMetadataRetriever.release(); } catch (Exception ignored) { }
        }
        return artBinary;
    }

    /**
     * Lists every playlist by name with a random album wallpaper each, and moves "Recent Songs"
     * and "Favourite Songs" to the front when both exist.
     */
    public static ArrayList<Playlist> getAllPlaylists(ContentResolver contentResolver){

        ArrayList<Playlist> playlists = new ArrayList<>();

        Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                                              new String[]{MediaStore.Audio.Playlists.NAME},
                                                                                   null,
                                                                                    null,
                                                                                    null);
        if(cursor !=null) {
            for (int i = 0;i<cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // The NAME column index is looked up by name because it is the only projected
                // column.
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));

                Playlist playlist = new Playlist(name,MediaHelper.randomAlbumWallpaper());

                playlists.add(playlist);
            }

            //swap if size is greater than two
            if(playlists.size() > 2){
                //set index
                Playlist _playlist = new Playlist("Recent Songs",randomAlbumWallpaper());
                Playlist _favourites = new Playlist("Favourite Songs",randomAlbumWallpaper());

                int playlistIndex = playlists.indexOf(_playlist);
                int favouriteIndex = playlists.indexOf(_favourites);

                if(playlistIndex > -1 && favouriteIndex > -1){

                    //switch
                    Collections.swap(playlists,0,playlistIndex);
                    // The favourites index is looked up again because the first swap can move it;
                    // e.g. [Fav, B, Recent] becomes [Recent, B, Fav] after the first swap, so
                    // favourites is now at 2, and the second swap gives [Recent, Fav, B].
                    Collections.swap(playlists,1,playlists.indexOf(_favourites));
                }

            }
            cursor.close();
        }

        return playlists;
    }

    /**
     * Resolves a playlist name to its id by passing the name as a bound selection argument rather
     * than joining it into the query text; with duplicate names the first returned row wins, and
     * -1 means no match or no cursor.
     */
    public static long getPlaylistId(ContentResolver contentResolver, String playlist_name){
        long playlistId = -1;
        Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Playlists._ID},MediaStore.Audio.Playlists.NAME + "=?",new String[] {playlist_name},null);

        if(cursor!=null && cursor.moveToFirst()){
            playlistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID));
        }
        if(cursor!=null){
            cursor.close();
        }

        return playlistId;
    }

    /**
     * Picks one of the four song backgrounds uniformly, using a new Random on each call.
     */
    public static int randomSongWallpaper(){
      int i = new Random().nextInt(MediaHelper.songWallpapers.length);
      return MediaHelper.songWallpapers[i];
    }

    /**
     * Same as randomSongWallpaper but for playlist artwork from albumWallpapers.
     */
    public static int randomAlbumWallpaper(){
        int i = new Random().nextInt(MediaHelper.albumWallpapers.length);
        return MediaHelper.albumWallpapers[i];
    }

    /**
     * Counts allSongs only, so it reflects the last loadAllSongs call; e.g. 1 gives "1 song" and 5
     * gives "5 songs".
     */
    public static String getSongCountText(){
        int songCount = MediaHelper.allSongs.size();
        if(songCount > 1) return songCount + " songs";
        return songCount + " song";
    }
    /**
     * Applies a background in order of precedence: a stored predefined wallpaper id, then a stored
     * image path, then wallpaper3 as the fallback; context is cast to Activity, so it must be one.
     */
    public static void applyBackground(Context context, ViewGroup layout) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("musicInfo", Context.MODE_PRIVATE);
        //get background file path
        int backgroundId = sharedPreferences.getInt("backgroundId", -1);
        String backgroundPath = sharedPreferences.getString("backgroundPath", null);
        // The custom image is decoded before the id is checked, so loading happens even when a
        // predefined wallpaper ends up being used.
        Bitmap backgroundImage = MediaHelper.loadScaledBitmap(backgroundPath, (Activity) context);

        if (backgroundId != -1) { //check for predefined wallpaper
            layout.setBackgroundResource(backgroundId);
        } else {
            if (backgroundImage != null) { //check for set wallpaper
                layout.setBackground(new BitmapDrawable(context.getResources(), backgroundImage));
            } else {
                //default wallpaper
                layout.setBackgroundResource(R.drawable.wallpaper3);
            }
        }
    }
    /**
     * Shows a short toast built from a custom layout inflated against the activity's toast_layout
     * view, with the message placed in its text view.
     */
    public static void showToast(String msg, Activity activity) {
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View toastView = layoutInflater.inflate(R.layout.layout_custom_toast, (ViewGroup) activity.findViewById(R.id.toast_layout));

        TextView textMsg = (TextView) toastView.findViewById(R.id.textView_toast_message);
        textMsg.setText(msg);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

}
