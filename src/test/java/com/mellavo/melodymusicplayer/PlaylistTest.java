/*
 * Robolectric tests that drive the playlist screens by tapping real views, then check both the
 * visible rows and what MediaHelper reads back through the content resolver. setUp resets
 * MediaHelper's static play settings and inserts three songs with chosen date_added values. It
 * then creates "Road Trip" holding two of them, and every test starts from that state. The helpers
 * let dialogs chain: click and options return whichever dialog is newest after a tap, so a call
 * can act on a sheet that the previous tap opened. row scrolls a list before reading a holder so
 * that off-screen positions can be read too.
 */
package com.mellavo.melodymusicplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.activities.PlaylistActivity;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MediaHelper;
import app.media.Playlist;
import app.song.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /**
     * Intent extra key that carries a playlist name. The tests read it from the intents the app
     * starts and put it into the intents they build for PlaylistActivity, so it must match the key
     * those activities use or the assertions fail.
     */
    private static final String EXTRA = "com.mellavo.melodymusicplayer.adapters.PlaylistName";
    private ContentResolver resolver;
    /**
     * Media-store ids of the three songs inserted in setUp, as returned by added().
     */
    private long morning, river, city;

    @Before
    public void setUp() {
        // MediaHelper keeps repeat mode, shuffle and the current playlist in static fields, so
        // they are set here to give each test the same start.
        Songs.install();
        MediaHelper.repeatMode = "repeat_off";
        MediaHelper.isShuffling = false;
        MediaHelper.currentPlaylistName = null;
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The date_added values 100, 300 and 200 give the "Recent Songs" order checked later: Blue
        // River (300), City at Night (200), Morning Light (100).
        morning = added(Songs.add("Morning Light", "Ana Reyes", "First Hours", 185), 100);
        river = added(Songs.add("Blue River", "The Lanterns", "Waterways", 242), 300);
        city = added(Songs.add("City at Night", "Nomad Nine", "Neon", 201), 200);
        // Members are added in the order Morning Light, then Blue River, and the tests expect that
        // order back from the screen and the queries.
        MediaHelper.createPlaylist(resolver, "Road Trip");
        MediaHelper.addToPlaylist(resolver, "Road Trip", morning);
        MediaHelper.addToPlaylist(resolver, "Road Trip", river);
    }

    /** Job 9: the tab lists playlists with the defaults made; the add sheet creates one, not an empty or existing name. */
    @Test
    public void playlistsTabListsAndCreates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setUp created only "Road Trip", yet after MainActivity is set up the two default
        // playlists exist and are listed ahead of it, so "Road Trip" sits at adapter position 2.
        assertEquals(Arrays.asList("Recent Songs", "Favourite Songs", "Road Trip"), names());
        assertEquals("Road Trip", text(row(main, R.id.playlist_recyclerview, 2), R.id.playlist_title_name));
        assertEquals("2 songs", text(row(main, R.id.playlist_recyclerview, 2), R.id.playlist_total_songs));
        // A blank name checks no toast here, but the list check below shows that neither this call
        // nor the duplicate name added a playlist.
        create(main, " ");
        create(main, "Road Trip");
        assertEquals("playlist exist", toast());
        create(main, "Night Drive");
        assertEquals(Arrays.asList("Recent Songs", "Favourite Songs", "Road Trip", "Night Drive"), names());
        assertEquals("Night Drive", text(row(main, R.id.playlist_recyclerview, 3), R.id.playlist_title_name));
    }

    /** Job 9: a playlist's options play it (an empty one says so), rename it and delete it; "Recent Songs" stays. */
    @Test
    public void playlistOptionsPlayRenameDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 is "Favourite Songs", which has no members in this test, so playing it only
        // shows a toast and starts nothing.
        click(options(main, 1), R.id.layout_play_playlist);
        assertEquals("playlist is empty", toast());
        click(options(main, 2), R.id.layout_play_playlist);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Road Trip", play.getStringExtra(EXTRA));

        // The rename sheet is prefilled with the current name, and the padded text typed next is
        // saved trimmed, as "Long Way".
        Dialog rename = click(options(main, 2), R.id.layout_rename_playlist);
        EditText field = rename.findViewById(R.id.edittext_rename_playlist);
        assertEquals("Road Trip", field.getText().toString());
        field.setText(" Long Way ");
        click(rename, R.id.textView_rename_playlist);
        assertEquals(Arrays.asList("Recent Songs", "Favourite Songs", "Long Way"), names());
        // The renamed playlist keeps both members, so a rename changes the name and not the
        // content.
        assertEquals(2, MediaHelper.getPlaylistSongs(resolver, "Long Way").size());
        assertEquals("Long Way", text(row(main, R.id.playlist_recyclerview, 2), R.id.playlist_title_name));

        // Deleting "Recent Songs" opens no confirm dialog, so the newest dialog after the tap is
        // still the options sheet itself.
        Dialog recent = options(main, 0);
        assertSame(recent, click(recent, R.id.layout_delete_playlist));
        // Chained calls open the options for position 2, tap delete, then tap confirm on the
        // dialog that delete opened.
        click(click(options(main, 2), R.id.layout_delete_playlist), R.id.textView_delete_playlist);
        assertEquals(Arrays.asList("Favourite Songs", "Recent Songs"), names());
        // The adapter count must drop to match the store, which shows the list was refreshed after
        // the delete.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.playlist_recyclerview)).getAdapter().getItemCount());
    }

    /** Job 9: two playlists deleted in a row through their row menus each delete the tapped row. */
    @Test
    public void playlistsDeletedInARow() {
        // Created before the activity starts, so "Rainy Evenings" takes position 2 and pushes
        // "Road Trip" to position 3.
        MediaHelper.createPlaylist(resolver, "Rainy Evenings");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Road Trip", text(row(main, R.id.playlist_recyclerview, 3), R.id.playlist_title_name));
        // Both deletes tap position 2. The first removes "Rainy Evenings", "Road Trip" then moves
        // up to position 2, and the second removes it, which only works if the adapter's positions
        // are updated after each removal.
        click(click(options(main, 2), R.id.layout_delete_playlist), R.id.textView_delete_playlist);
        click(click(options(main, 2), R.id.layout_delete_playlist), R.id.textView_delete_playlist);
        assertEquals(Arrays.asList("Favourite Songs", "Recent Songs"), names());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.playlist_recyclerview)).getAdapter().getItemCount());
    }

    /** Job 10: a tapped playlist opens on its songs and a tapped song plays from that playlist; "Recent Songs" is newest first. */
    @Test
    public void playlistScreenShowsAndPlays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tap on the row's image opens the playlist screen. The started intent is captured and
        // used to build that activity.
        row(main, R.id.playlist_recyclerview, 2).findViewById(R.id.playlist_image).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        PlaylistActivity screen = Robolectric.buildActivity(PlaylistActivity.class, open).setup().get();
        assertEquals("Road Trip", ((TextView) screen.findViewById(R.id.text_view_playlist_name)).getText().toString());
        assertEquals(Arrays.asList("Morning Light", "Blue River"), titles(screen));

        // Position 1 on the playlist screen is Blue River, the second member added in setUp.
        row(screen, R.id.playlist_songs_recyclerview, 1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("Road Trip", play.getStringExtra(EXTRA));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // Lets the player activity's posted work run before its title and playback state are read.
        idle();
        assertEquals("Blue River", ((TextView) player.findViewById(R.id.text_view_player_title)).getText().toString());
        assertTrue(MediaHelper.mediaPlayer.isPlaying());

        // Recent songs are ordered by date_added, newest first, using the values set in setUp.
        assertEquals(Arrays.asList("Blue River", "City at Night", "Morning Light"), titles(screen("Recent Songs").get()));
    }

    /** Job 10: add songs through the selection screen (the list refreshes), remove one through its sheet, back with the ad. */
    @Test
    public void playlistScreenAddsRemovesAndCloses() {
        ActivityController<PlaylistActivity> controller = screen("Road Trip");
        PlaylistActivity screen = controller.get();
        // The selection screen is never run. The test adds the song to the store itself and only
        // delivers RESULT_OK, so what it checks is that a returned result reloads the list.
        screen.findViewById(R.id.text_view_add_songs).performClick();
        Intent selection = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectionActivity.class.getName(), selection.getComponent().getClassName());
        MediaHelper.addToPlaylist(resolver, "Road Trip", city);
        shadowOf(screen).receiveResult(selection, Activity.RESULT_OK, null);
        idle();
        screen = controller.get();
        assertEquals(Arrays.asList("Morning Light", "Blue River", "City at Night"), titles(screen));

        // Row 0 is Morning Light. Its sheet labels the action "Remove", and tapping it takes the
        // song out of the playlist in both the store and the screen.
        row(screen, R.id.playlist_songs_recyclerview, 0).findViewById(R.id.menu_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Remove", ((TextView) sheet.findViewById(R.id.delete_text)).getText().toString());
        click(sheet, R.id.layout_delete_song);
        assertEquals(Arrays.asList("Blue River", "City at Night"), titles(MediaHelper.getPlaylistSongs(resolver, "Road Trip")));
        assertEquals(Arrays.asList("Blue River", "City at Night"), titles(screen));

        // The ad is set while the screen is open and is cleared by the back tap, which also
        // finishes the activity.
        assertNotNull(screen.interstitialAd);
        screen.findViewById(R.id.image_view_playlist_back).performClick();
        assertNull(screen.interstitialAd);
        assertTrue(screen.isFinishing());
    }

    /** Rules: an unknown playlist name has id -1 and no songs; members keep the order they were added in; the two defaults are listed first. */
    @Test
    public void playlistQueries() {
        // A name with no match gives id -1 and an empty song list rather than null.
        assertEquals(-1, MediaHelper.getPlaylistId(resolver, "Unknown"));
        assertTrue(MediaHelper.getPlaylistSongs(resolver, "Unknown").isEmpty());
        // City at Night is added before Morning Light, and that order comes back, so members
        // follow insertion order rather than title or date.
        MediaHelper.createPlaylist(resolver, "Night Drive");
        MediaHelper.addToPlaylist(resolver, "Night Drive", city);
        MediaHelper.addToPlaylist(resolver, "Night Drive", morning);
        assertEquals(Arrays.asList("City at Night", "Morning Light"), titles(MediaHelper.getPlaylistSongs(resolver, "Night Drive")));
        // Removes every playlist row straight through the resolver. The three are then recreated
        // with "Favourite Songs" first, yet "Recent Songs" is still listed first.
        resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null);
        for (String name : new String[]{"Favourite Songs", "Recent Songs", "Road Trip"})
            MediaHelper.createPlaylist(resolver, name);
        assertEquals(Arrays.asList("Recent Songs", "Favourite Songs", "Road Trip"), names());
    }

    /**
     * Writes date_added on the song's media-store row and returns the id taken from the last
     * segment of its Uri.
     */
    private static long added(Uri song, long date) {
        ContentValues values = new ContentValues();
        values.put("date_added", date);
        RuntimeEnvironment.getApplication().getContentResolver().update(song, values, null, null);
        return ContentUris.parseId(song);
    }

    /**
     * Opens the playlist screen for a name the same way the app does, through the EXTRA key, then
     * runs posted work so the songs are shown.
     */
    private static ActivityController<PlaylistActivity> screen(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class).putExtra(EXTRA, name);
        ActivityController<PlaylistActivity> controller = Robolectric.buildActivity(PlaylistActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Advances the main looper's clock by 100 ms, which also runs tasks posted with a delay up to
     * that, not only those due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition gives no holder for a position that is not laid out, so the
     * list is scrolled there and idled first.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest dialog after the tap: a dialog the tap opened, or the same one when it
     * opened none.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog options(Activity main, int position) {
        row(main, R.id.playlist_recyclerview, position).findViewById(R.id.playlist_menu_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the add sheet, types the name and taps create.
     */
    private static void create(Activity main, String name) {
        main.findViewById(R.id.add_playlist).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edittext_add_playlist)).setText(name);
        click(sheet, R.id.textView_create_playlist);
    }

    /**
     * Toasts use a custom layout, so the message is read from the latest toast's view rather than
     * from its text.
     */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.textView_toast_message);
    }

    /**
     * Playlist names in the order getAllPlaylists returns them.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Playlist playlist : MediaHelper.getAllPlaylists(resolver)) names.add(playlist.name);
        return names;
    }

    /**
     * Walks every adapter position through row(), so rows scrolled off screen are counted too.
     */
    private static List<String> titles(Activity screen) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.playlist_songs_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            titles.add(text(row(screen, R.id.playlist_songs_recyclerview, i), R.id.song_title_name));
        return titles;
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title);
        return titles;
    }
}
