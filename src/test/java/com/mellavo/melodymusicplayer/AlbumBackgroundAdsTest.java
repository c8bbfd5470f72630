/*
 * Drives the album, background and ad screens through Robolectric by building real activities,
 * clicking their views and replaying the intent each click starts to build the next activity.
 * Tests share the static song list, which setUp empties with Songs.install and each test seeds
 * with Songs.add, as well as MediaHelper's static player. Each test seeds its songs, starts
 * MainActivity, then idles the main looper so rows bound and ads loaded by queued work are in
 * place before views are read. Background choices are checked through the saved "musicInfo"
 * preferences and the drawable each layout ends up with.
 */
package com.mellavo.melodymusicplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;
import com.mellavo.melodymusicplayer.activities.BackgroundActivity;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import app.media.MediaHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumBackgroundAdsTest {

    @Before
    public void setUp() {
        // Runs before every test so songs added by an earlier test do not leak in;
        // noAlbumsShowsEmptyView depends on the list being empty here.
        Songs.install();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to the current clock time without advancing
        // it, which lets RecyclerView rows bind and posted work finish before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int backgroundRes(Activity activity, int id) {
        // Works only for a background inflated from a resource id; a background built from an
        // image file has none, so the custom-image case uses backgroundWidth instead.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int backgroundWidth(Activity activity, int id) {
        // Casts to BitmapDrawable, so it throws ClassCastException for any other kind of
        // background; the 4-pixel width written below identifies the picked image.
        return ((BitmapDrawable) activity.findViewById(id).getBackground()).getBitmap().getWidth();
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Job 11: the Albums tab lists albums with song counts; a tap shows that album's songs; a tap there plays it. */
    @Test
    public void albumsTabOpensAlbumAndPlaysItsSong() {
        Songs.add("Morning Light", "Ana Reyes", "First Hours", 185);
        Songs.add("Blue River", "The Lanterns", "Waterways", 242);
        Songs.add("Autumn Road", "Ana Reyes", "First Hours", 158);
        MainActivity main = startMain();
        // Page 2 is the Albums tab, the third of Songs, Playlists, Albums.
        main.viewPager.setCurrentItem(2, false);
        idle();
        RecyclerView albums = main.findViewById(R.id.albums_recyclerview);
        Map<String, View> rows = new HashMap<>();
        // Rows are keyed by album name because the order of albums on screen is not asserted.
        for (int i = 0; i < albums.getChildCount(); i++) {
            rows.put(text(albums.getChildAt(i), R.id.album_name), albums.getChildAt(i));
        }
        assertEquals(2, rows.size());
        // Two of the three songs share the album First Hours, giving "2 songs" there and the
        // singular "1 song" for Waterways.
        assertEquals("2 songs", text(rows.get("First Hours"), R.id.album_songs));
        assertEquals("1 song", text(rows.get("Waterways"), R.id.album_songs));

        rows.get("First Hours").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent captured from the album row click is replayed to build the detail activity,
        // so the album choice reaches it only through that intent.
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        idle();
        RecyclerView songs = album.findViewById(R.id.album_recyclerview);
        assertEquals(2, songs.getAdapter().getItemCount());
        // Album songs appear sorted by title: Autumn Road comes before Morning Light although
        // Morning Light was added first.
        assertEquals("Autumn Road", text(songs.getChildAt(0), R.id.song_title_name));
        assertEquals("Morning Light", text(songs.getChildAt(1), R.id.song_title_name));

        songs.getChildAt(1).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        idle();
        assertEquals("Morning Light", player.songTitleView.getText().toString());
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        // The playlist handed to the player holds the album's two songs, not all three songs
        // added.
        assertEquals(2, MediaHelper.playlistSongs.size());
    }

    /** Job 11 rule: with no songs the Albums tab shows the no-albums view. */
    @Test
    public void noAlbumsShowsEmptyView() {
        MainActivity main = startMain();
        main.viewPager.setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_albums).getVisibility());
    }

    /** Job 13: the drawer opens the backgrounds; a wallpaper or one's own image is saved, shown, and reapplied on return and at the next start. */
    @Test
    public void backgroundChoiceIsSavedAndShown() throws Exception {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.navigation_view);
        // Selecting the drawer item starts the background screen for a result, which is why a
        // result is later delivered back to main.
        nav.getMenu().performIdentifierAction(R.id.nav_background, 0);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class, open).setup().get();
        idle();
        RecyclerView grid = screen.findViewById(R.id.background_recyclerview);
        SharedPreferences prefs = screen.getSharedPreferences("musicInfo", Context.MODE_PRIVATE);

        // Grid position 2 maps to wallpaper2; position 0 is the entry that opens the system picker
        // instead of a wallpaper.
        grid.getChildAt(2).performClick();
        assertEquals(R.drawable.wallpaper2, prefs.getInt("backgroundId", 0));
        assertEquals(R.drawable.wallpaper2, backgroundRes(screen, R.id.activity_background));

        grid.getChildAt(0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
        // A real 4 by 3 PNG is written so the chosen path can be decoded; its width of 4 tells it
        // apart from the wallpaper resources.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(png.getPath(), prefs.getString("backgroundPath", null));
        // A custom image stores its path and sets backgroundId to -1, marking the path rather than
        // a resource as the active choice.
        assertEquals(-1, prefs.getInt("backgroundId", 0));
        assertEquals(4, backgroundWidth(screen, R.id.activity_background));

        // Main reapplies the saved background when its request returns, even with RESULT_CANCELED
        // and no data, and a fresh start reads the same preferences.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(4, backgroundWidth(main, R.id.main_activity_layout));
        assertEquals(4, backgroundWidth(startMain(), R.id.main_activity_layout));
    }

    /** Job 17: native ads fill the main, album and background screens; leaving the album goes through the interstitial. */
    @Test
    public void adsFillViewsAndInterstitialClosesAlbum() {
        Songs.add("Morning Light", "Ana Reyes", "First Hours", 185);
        MainActivity main = startMain();
        // The album name is passed directly under this extra key, skipping the album tab click
        // used in the first test.
        Intent open = new Intent().putExtra("com.mellavo.melodymusicplayer.adapters.Album", "First Hours");
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        // Built without an intent; the background screen needs no extras to show its ad.
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        assertEquals("Test Ad", text(main.findViewById(R.id.main_native_ad), R.id.textView_native_ad_head_line_note));
        assertEquals("Test Ad", text(album.findViewById(R.id.album_native_ad), R.id.textView_native_ad_head_line_note));
        assertEquals("Test Ad", text(screen.findViewById(R.id.background_native_ad), R.id.textView_native_ad_head_line_note));

        assertNotNull(album.interstitialAd);
        // Back on the album screen shows the loaded interstitial, which clears the field and lets
        // the activity finish.
        album.onBackPressed();
        assertNull(album.interstitialAd);
        assertTrue(album.isFinishing());
    }

    /** Job 17: the player's back arrow, like the back key, shows the loaded interstitial before leaving. */
    @Test
    public void playerBackArrowShowsInterstitialFirst() {
        Songs.add("Morning Light", "Ana Reyes", "First Hours", 185);
        MainActivity main = startMain();
        ((RecyclerView) main.findViewById(R.id.songs_recyclerview)).getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        idle();
        assertNotNull(player.interstitialAd);
        // The back arrow goes the same way as the back key: the interstitial is consumed and the
        // player finishes.
        player.findViewById(R.id.image_view_player_back).performClick();
        assertNull(player.interstitialAd);
        assertTrue(player.isFinishing());
    }
}
