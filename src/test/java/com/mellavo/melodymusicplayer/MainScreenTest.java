/*
 * Covers MainActivity's start-up, permission handling, song list, random button and back
 * navigation by building the activity under Robolectric and driving it through its views and
 * shadow objects. setUp empties the songs and resets MediaHelper's static repeat and shuffle
 * state, because these statics outlive each activity and would otherwise carry over between tests.
 * idle advances the main looper clock by one second so delayed work runs, and settleDrawer steps
 * the drawer's slide animation until it rests before its state is read.
 */
package com.mellavo.melodymusicplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.media.MediaHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Static state must be reset here because MediaHelper fields persist across tests in the
        // same process.
        Songs.install();
        MediaHelper.repeatMode = "repeat_off";
        MediaHelper.isShuffling = false;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Unlike a plain idle, idleFor moves the fake clock forward, so tasks posted with a delay
        // of up to one second also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void settleDrawer(MainActivity activity) {
        // Ten 100 ms steps give the drawer one second of simulated time; computeScroll is called
        // each step because it advances the slide and nothing else drives it here.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.drawerLayout.computeScroll();
        }
    }

    /** Job 1: the start shows the three tabs, the saved background and the drawer. */
    @Test
    public void startShowsTabsBackgroundAndDrawer() {
        // commit, not apply, writes the value synchronously, so it is stored before the activity
        // reads it at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("musicInfo", 0).edit()
                .putInt("backgroundId", R.drawable.wallpaper5).commit();
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Songs", tabs.getTabAt(0).getText());
        assertEquals("Playlists", tabs.getTabAt(1).getText());
        assertEquals("Albums", tabs.getTabAt(2).getText());
        View layout = activity.findViewById(R.id.main_activity_layout);
        assertEquals(R.drawable.wallpaper5, shadowOf(layout.getBackground()).getCreatedFromResId());
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        assertEquals("Backgrounds", drawer.getMenu().findItem(R.id.nav_background).getTitle());
    }

    /** Jobs 1 and 19: without storage permission the start asks; a refusal toasts "permission denied!" and asks again, unless asking again was turned off. */
    @Test
    public void refusedPermissionToastsAndAsksAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the rationale flag true, the activity treats a refusal as one it may ask about
        // again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // 190 is the request code the activity uses for the storage permission; the refusal below
        // reuses it to reach the same handler.
        assertEquals(190, first.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, first.requestedPermissions[0]);
        Intent refusal = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, first.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        // Feeds the refusal through the activity's result dispatch under the requestPermissions
        // key, which Robolectric routes to onRequestPermissionsResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 190, Activity.RESULT_OK, refusal);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.textView_toast_message);
        assertEquals("permission denied!", message.getText().toString());
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows the activity asked again after the toast, rather than the
        // test seeing the first request.
        assertNotSame(first, again);
        assertEquals(190, again.requestCode);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // With the rationale flag now false, the same refusal must not trigger a further request,
        // so the last request stays the one from before.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 190, Activity.RESULT_OK, refusal);
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
    }

    /** Jobs 2 and 18: the Songs tab lists the media store's songs by title after review and update show nothing; none gives the no-songs view. */
    @Test
    public void songsTabListsSongsByTitle() {
        Songs.add("banana Split", "A", "X", 100);
        Songs.add("Apple Pie", "B", "Y", 100);
        Songs.add("Cherry Road", "C", "Z", 100);
        MainActivity activity = start();
        // reviewInfo staying null and no started activity show that the review and update checks
        // produced nothing to display.
        assertNull(activity.reviewInfo);
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView songs = activity.findViewById(R.id.songs_recyclerview);
        assertEquals(3, songs.getChildCount());
        // The expected order is case-insensitive: plain String order would put "Cherry Road"
        // before "banana Split", since uppercase letters sort before lowercase.
        String[] titles = {"Apple Pie", "banana Split", "Cherry Road"};
        for (int i = 0; i < 3; i++) {
            TextView title = songs.getChildAt(i).findViewById(R.id.song_title_name);
            assertEquals(titles[i], title.getText().toString());
        }
        activity.finish();

        // Emptying the songs and starting a second activity covers the empty case without a
        // separate test.
        Songs.install();
        MainActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_songs).getVisibility());
    }

    /** Job 6: the random button opens the player on one of the songs, which then plays. */
    @Test
    public void randomButtonPlaysARandomSong() {
        Songs.add("Only One", "A", "X", 100);
        Songs.add("Second", "B", "Y", 100);
        MainActivity activity = start();
        activity.findViewById(R.id.random_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Read after the click and before the player starts, so it is the index the random choice
        // stored.
        int index = MediaHelper.selectedIndex;
        String expected = MediaHelper.allSongs.get(index).title;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle();
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        // Whichever index was chosen, the player's title must match that song, so the test holds
        // for either of the two songs.
        assertEquals(expected, ((TextView) player.findViewById(R.id.text_view_player_title)).getText().toString());
    }

    /** Job 14: the drawer icon toggles the drawer; back closes it, steps back one tab at a time, then leaves. */
    @Test
    public void drawerIconAndBackNavigate() {
        Songs.add("Only One", "A", "X", 100);
        MainActivity activity = start();
        View toggle = activity.findViewById(R.id.nav_toggle);
        toggle.performClick();
        // Each toggle click starts an animation, so the drawer is settled before its open state is
        // checked.
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        toggle.performClick();
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));

        toggle.performClick();
        settleDrawer(activity);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        activity.onBackPressed();
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer and leaves the tab at 2.
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.onBackPressed();
        idle();
        // Each later back moves one tab left: 2 to 1, then 1 to 0.
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Only from the first tab with the drawer closed does back finish the activity.
        assertTrue(activity.isFinishing());
    }
}
