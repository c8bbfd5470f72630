/*
 * Robolectric tests for the search screen and the multi-select screen, both reached from
 * MainActivity's song list. setUp inserts four songs, two of which share the artist "Ana Reyes"
 * and the album "First Hours". This lets one query match on artist or album across titles. open
 * checks that the app started the expected activity class and builds it from that intent. The list
 * helpers read only attached child views, so they rely on all four rows being laid out at once.
 * idle runs only tasks already due on the main looper.
 */
package com.mellavo.melodymusicplayer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.activities.SearchActivity;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.media.MediaHelper;
import app.song.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchSelectionTest {

    /**
     * Shared by openSelection, which long-presses its rows, and by mediaStoreCount, which queries
     * through its resolver.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Songs.install();
        MediaHelper.repeatMode = "repeat_off";
        MediaHelper.isShuffling = false;
        Songs.add("Morning Light", "Ana Reyes", "First Hours", 185);
        Songs.add("Blue River", "The Lanterns", "Waterways", 242);
        Songs.add("City at Night", "Nomad Nine", "Neon", 201);
        Songs.add("Autumn Road", "Ana Reyes", "First Hours", 158);
        // Built after the songs are inserted so that its list loads all four.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Job 7: search filters by title, artist or album as one types, a tap plays the hit, back returns. */
    @Test
    public void searchFiltersPlaysAndReturns() {
        main.findViewById(R.id.search_music_icon).performClick();
        SearchActivity search = open(main, SearchActivity.class);
        EditText field = search.findViewById(R.id.edit_text_search);
        RecyclerView list = search.findViewById(R.id.search_recyclerview);
        // With no query the search list shows all four songs in title order.
        assertEquals(Arrays.asList("Autumn Road", "Blue River", "City at Night", "Morning Light"), titles(list));
        // Upper case with a trailing space still matches the artist "Ana Reyes", so the filter
        // ignores case and the surrounding space.
        type(field, "ANA ");
        assertEquals(Arrays.asList("Autumn Road", "Morning Light"), titles(list));
        type(field, "river");
        assertEquals(Collections.singletonList("Blue River"), titles(list));
        type(field, "");
        assertEquals(4, titles(list).size());
        type(field, "neon");
        assertEquals(Collections.singletonList("City at Night"), titles(list));
        // Filtering narrows only the shown list, and MediaHelper.allSongs keeps all four entries.
        assertEquals(4, MediaHelper.allSongs.size());

        // The long press is handled, since it returns true, but starts no activity on this screen.
        assertTrue(list.getChildAt(0).performLongClick());
        assertNull(shadowOf(search).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.menu_more).performClick();
        // The only hit is at position 0 of the filtered list, yet selectedIndex points at that
        // song in the full allSongs list.
        assertEquals("City at Night", MediaHelper.allSongs.get(MediaHelper.selectedIndex).title);
        ShadowDialog.getLatestDialog().dismiss();
        list.getChildAt(0).performClick();
        PlayerActivity player = open(search, PlayerActivity.class);
        assertEquals("City at Night", MediaHelper.allSongs.get(MediaHelper.selectedIndex).title);
        assertEquals("City at Night", ((TextView) player.findViewById(R.id.text_view_player_title)).getText().toString());
        assertTrue(MediaHelper.mediaPlayer.isPlaying());

        search.findViewById(R.id.image_view_search_back).performClick();
        assertTrue(search.isFinishing());
    }

    /** Job 12: long press opens the selection; mark, count, select all, share, add to a playlist, delete, back. */
    @Test
    public void selectionActsOnMarkedSongs() {
        // Row 1 is Blue River. The long press opens the selection screen with that row already
        // marked.
        SelectionActivity selection = openSelection(1);
        TextView count = selection.findViewById(R.id.text_view_selection_count);
        RecyclerView list = selection.findViewById(R.id.selection_recyclerview);
        assertEquals("1 song selected", count.getText().toString());
        assertEquals(Arrays.asList(false, true, false, false), marks(list));
        // Tapping an unmarked row marks it and tapping it again unmarks it, and the count follows
        // each tap.
        list.getChildAt(2).performClick();
        assertEquals("2 songs selected", count.getText().toString());
        list.getChildAt(2).performClick();
        assertEquals("1 song selected", count.getText().toString());
        assertEquals(Arrays.asList(false, true, false, false), marks(list));

        // The path is saved now because the delete below changes allSongs.
        String path = MediaHelper.allSongs.get(1).path;
        selection.findViewById(R.id.text_view_share_songs).performClick();
        // The share intent is wrapped in a chooser. Each marked song goes into the stream list as
        // its media-store Uri built from its id.
        Intent send = shadowOf(selection).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/audio/media/" + MediaHelper.allSongs.get(1).id)),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        selection.findViewById(R.id.text_view_add_to_playlist).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerview_bottomsheet);
        // Sheet rows are matched by their shown name, so the test does not depend on the order of
        // the playlists.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            TextView name = sheet.getChildAt(i).findViewById(R.id.playlist_title_bottomsheet);
            if ("Favourite Songs".contentEquals(name.getText())) sheet.getChildAt(i).performClick();
        }
        idle();
        assertEquals(Collections.singletonList("Blue River"),
                titles(MediaHelper.getPlaylistSongs(selection.getContentResolver(), "Favourite Songs")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After adding to a playlist the sheet closes and every mark is cleared, so the count
        // reads "0 song selected".
        assertEquals("0 song selected", count.getText().toString());

        selection.findViewById(R.id.text_view_select_all).performClick();
        idle();
        assertEquals("4 songs selected", count.getText().toString());
        assertEquals(Arrays.asList(true, true, true, true), marks(list));
        // Unmarking row 0, Autumn Road, leaves three marked, so the delete below keeps only that
        // song.
        list.getChildAt(0).performClick();
        assertEquals("3 songs selected", count.getText().toString());

        selection.findViewById(R.id.text_view_delete_songs).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_delete_song).performClick();
        idle();
        assertEquals(Collections.singletonList("Autumn Road"), titles(list));
        // The confirmed delete removes the marked song's file as well as its media-store row,
        // leaving one row out of four.
        assertFalse(new File(path).exists());
        assertEquals(1, mediaStoreCount());

        selection.findViewById(R.id.image_view_selection_back).performClick();
        assertTrue(selection.isFinishing());
    }

    /** Job 12 rule: cancelling the delete sheet keeps all; a file that cannot be deleted keeps its row and list entry. */
    @Test
    public void deleteKeepsSongsOnCancelOrFailure() {
        // Marks only row 0, Autumn Road.
        SelectionActivity selection = openSelection(0);
        RecyclerView list = selection.findViewById(R.id.selection_recyclerview);
        selection.findViewById(R.id.text_view_delete_songs).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_cancel_delete_song).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(MediaHelper.allSongs.get(0).path).exists());

        // The test deletes the song's file itself first, so the app's delete then fails, and both
        // the list and the media store still hold all four songs.
        assertTrue(new File(MediaHelper.allSongs.get(0).path).delete());
        selection.findViewById(R.id.text_view_delete_songs).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_delete_song).performClick();
        idle();
        assertEquals(4, titles(list).size());
        assertEquals(4, mediaStoreCount());
    }

    private SelectionActivity openSelection(int row) {
        RecyclerView songs = main.findViewById(R.id.songs_recyclerview);
        songs.getChildAt(row).performLongClick();
        return open(main, SelectionActivity.class);
    }

    /**
     * Fails if the next started activity is not of the given class, then builds it from that
     * intent and runs its posted work.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Idles after typing so the filtered results are applied before the list is read.
     */
    private static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    /**
     * Reads only the child views attached to the list, which are the rows currently shown.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.song_title_name)).getText().toString());
        return titles;
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title);
        return titles;
    }

    /**
     * A row counts as marked when its selection background is visible.
     */
    private static List<Boolean> marks(RecyclerView list) {
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            marks.add(list.getChildAt(i).findViewById(R.id.song_selection_background).getVisibility() == View.VISIBLE);
        return marks;
    }

    /**
     * Counts every audio row in the media store, however many the app lists.
     */
    private int mediaStoreCount() {
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
