/*
 * Checks playback through PlayerActivity, MediaHelper's static player and playlist state, the mini
 * player on the main screen, MusicService and the headset broadcast. Every test starts from three
 * songs whose titles already sort alphabetically, so Songs-tab rows 0, 1 and 2 are Autumn Road,
 * Blue River and City at Night. play clicks a row and open builds the player from the intent that
 * click started; endTrack advances the main looper clock by the time left in the current track so
 * completion handling runs. Repeat and shuffle statics are reset before each test because the
 * player and MainActivity read and write them.
 */
package com.mellavo.melodymusicplayer;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaHelper;

import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;
import com.mellavo.melodymusicplayer.others.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Kept as a controller so tests can drive lifecycle steps such as pause and resume, not only
     * read the activity.
     */
    private ActivityController<MainActivity> main;
    /**
     * Replaced by each call to open, so it refers to the most recently opened player, which tests
     * later pause, stop and destroy.
     */
    private ActivityController<PlayerActivity> player;

    @Before
    public void setUp() {
        Songs.install();
        MediaHelper.repeatMode = "repeat_off";
        MediaHelper.isShuffling = false;
        // Durations are in seconds; the seek bar maximum of 242 for Blue River shows the scale.
        Songs.add("Autumn Road", "Ana Reyes", "First Hours", 158);
        Songs.add("Blue River", "The Lanterns", "Waterways", 242);
        Songs.add("City at Night", "Nomad Nine", "Neon", 201);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlayerActivity play(int row) {
        RecyclerView songs = main.get().findViewById(R.id.songs_recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // rows must be bound by setUp's idle.
        songs.findViewHolderForAdapterPosition(row).itemView.performClick();
        return open(shadowOf(main.get()).getNextStartedActivity());
    }

    private PlayerActivity open(Intent intent) {
        // Fails early if the click started something other than the player.
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        idle();
        return player.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void endTrack() {
        MediaPlayer mp = MediaHelper.mediaPlayer;
        // Duration minus position is the milliseconds remaining, e.g. 242000 at the start of Blue
        // River, so the fake clock reaches the track end and its completion callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(mp.getDuration() - mp.getCurrentPosition()));
    }

    /** Job 3: a tap in the Songs tab opens the player playing that song. */
    @Test
    public void tapInSongsTabPlaysSong() {
        PlayerActivity p = play(1);
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        assertEquals("Blue River", text(p, R.id.text_view_player_title));
        assertEquals("The Lanterns", text(p, R.id.text_view_player_artist));
        // The seek bar range is the track length in seconds, 242 for Blue River.
        assertEquals(242, ((SeekBar) p.findViewById(R.id.seek_bar_player)).getMax());
    }

    /** Job 4: play/pause, next, previous and seek act on the player and the icon follows. */
    @Test
    public void playerControls() {
        PlayerActivity p = play(1);
        click(p, R.id.player_play_pause);
        assertFalse(MediaHelper.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(p, R.id.player_play_pause));
        click(p, R.id.player_play_pause);
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(p, R.id.player_play_pause));
        click(p, R.id.image_view_player_next);
        // Next from row 1 moves to row 2.
        assertEquals("City at Night", text(p, R.id.text_view_player_title));
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        click(p, R.id.image_view_player_previous);
        click(p, R.id.image_view_player_previous);
        // Two steps back from City at Night reach row 0.
        assertEquals("Autumn Road", text(p, R.id.text_view_player_title));
        SeekBar bar = p.findViewById(R.id.seek_bar_player);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60, true);
        idle();
        // Progress is in seconds and the player position in milliseconds: 60 becomes 60000.
        assertEquals(60000, MediaHelper.mediaPlayer.getCurrentPosition());
    }

    /** Job 4: repeat cycles all / one / off and shuffle on / off, saved and restored at the next start. */
    @Test
    public void repeatAndShuffleAreSavedAndRestored() {
        PlayerActivity p = play(0);
        // The cycle starts at off; each click moves off to on, on to one, and one back to off.
        assertEquals(R.drawable.ic_repeat_off, icon(p, R.id.image_view_player_repeat));
        click(p, R.id.image_view_player_repeat);
        assertEquals(R.drawable.ic_repeat_on, icon(p, R.id.image_view_player_repeat));
        click(p, R.id.image_view_player_repeat);
        click(p, R.id.image_view_player_shuffle);
        SharedPreferences prefs = p.getSharedPreferences("musicInfo", 0);
        // Two repeat clicks give repeat_one and the shuffle click turns shuffling on; both are
        // written under musicRepeat and musicShuffle.
        assertEquals("repeat_one", prefs.getString("musicRepeat", null));
        assertTrue(prefs.getBoolean("musicShuffle", false));

        MediaHelper.repeatMode = "repeat_off";
        MediaHelper.isShuffling = false;
        // The statics were reset just above, so matching values here can only come from
        // MainActivity reading the saved preferences at start.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("repeat_one", MediaHelper.repeatMode);
        assertTrue(MediaHelper.isShuffling);
        // An intent with no song extras still opens the player, which shows the restored icons.
        PlayerActivity again = open(new Intent(p, PlayerActivity.class));
        assertEquals(R.drawable.ic_repeat_one, icon(again, R.id.image_view_player_repeat));
        assertEquals(R.drawable.ic_shuffle_on, icon(again, R.id.image_view_player_shuffle));
        click(again, R.id.image_view_player_repeat);
        click(again, R.id.image_view_player_shuffle);
        // From repeat_one one click returns to off, and shuffle turns off; the preferences follow
        // each click.
        assertEquals(R.drawable.ic_repeat_off, icon(again, R.id.image_view_player_repeat));
        assertEquals(R.drawable.ic_shuffle_off, icon(again, R.id.image_view_player_shuffle));
        assertEquals("repeat_off", prefs.getString("musicRepeat", null));
        assertFalse(prefs.getBoolean("musicShuffle", true));
    }

    /** Rules: a track's end follows repeat_off (on, stop after the last), repeat_on (wrap), repeat_one (replay), shuffle. */
    @Test
    public void trackEndFollowsRepeatMode() {
        PlayerActivity p = play(1);
        endTrack();
        // With repeat_off the end of row 1 moves on to row 2 and keeps playing.
        assertEquals("City at Night", text(p, R.id.text_view_player_title));
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        endTrack();
        assertEquals(2, (int) MediaHelper.selectedIndex);
        // At the end of the last track with repeat_off the index stays at 2 and playback stops
        // instead of wrapping.
        assertFalse(MediaHelper.mediaPlayer.isPlaying());

        MediaHelper.repeatMode = "repeat_one";
        // Playback is restarted by hand because the previous end stopped it.
        click(p, R.id.player_play_pause);
        MediaPlayer ended = MediaHelper.mediaPlayer;
        endTrack();
        assertEquals(2, (int) MediaHelper.selectedIndex);
        // repeat_one replays the same index but with a new MediaPlayer instance, so code holding
        // the old instance must not assume it stays current.
        assertNotSame(ended, MediaHelper.mediaPlayer);
        assertTrue(MediaHelper.mediaPlayer.isPlaying());

        MediaHelper.repeatMode = "repeat_on";
        endTrack();
        // repeat_on wraps from the last index, 2, to the first, Autumn Road.
        assertEquals("Autumn Road", text(p, R.id.text_view_player_title));
        assertTrue(MediaHelper.mediaPlayer.isPlaying());

        MediaHelper.repeatMode = "repeat_off";
        click(p, R.id.image_view_player_previous);
        click(p, R.id.image_view_player_shuffle);
        endTrack();
        // With shuffle on, only continued playback is checked, since the next track is chosen at
        // random.
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
    }

    /** Job 5: the main screen's bottom bar shows the last song, its buttons act, a tap resumes the player; with no songs left it stays hidden. */
    @Test
    public void miniPlayerShowsLastSong() {
        play(0);
        // Main is paused and the player destroyed in lifecycle order so main's resume sees the
        // song the player left behind.
        main.pause();
        player.pause().stop().destroy();
        main.resume();
        idle();
        MainActivity m = main.get();
        assertTrue(m.findViewById(R.id.minimised_player).isShown());
        assertEquals("Autumn Road", text(m, R.id.song_title_bottom));
        click(m, R.id.bottom_play);
        assertFalse(MediaHelper.mediaPlayer.isPlaying());
        // The bottom play button pauses and switches its icon to ic_play.
        assertEquals(R.drawable.ic_play, icon(m, R.id.bottom_play));
        click(m, R.id.bottom_next);
        assertEquals("Blue River", text(m, R.id.song_title_bottom));
        // Next moves from Autumn Road to Blue River and starts playing, which flips the icon back
        // to ic_pause.
        assertEquals(R.drawable.ic_pause, icon(m, R.id.bottom_play));

        MediaPlayer playing = MediaHelper.mediaPlayer;
        click(m, R.id.minimised_player);
        Intent intent = shadowOf(m).getNextStartedActivity();
        // The tap marks the intent with a Resume extra, and assertSame below shows the player then
        // reuses the current MediaPlayer instead of starting the song again.
        assertTrue(intent.getBooleanExtra("com.mellavo.melodymusicplayer.others.Resume", false));
        PlayerActivity p = open(intent);
        assertSame(playing, MediaHelper.mediaPlayer);
        assertTrue(playing.isPlaying());
        assertEquals("Blue River", text(p, R.id.text_view_player_title));

        Songs.install();
        // A fresh main activity with no songs leaves the mini player GONE, not just invisible.
        MainActivity none = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, none.findViewById(R.id.minimised_player).getVisibility());
    }

    /** Job 15: the service keeps playing after the player closes; its notification toggles and reopens the player. */
    @Test
    public void serviceKeepsPlayingWithNotification() {
        PlayerActivity p = play(2);
        MusicService service = p.musicService;
        MediaPlayer playing = MediaHelper.mediaPlayer;
        // The notification the service posted to run in the foreground carries the current title.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("City at Night", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The first action's pending intent is replayed straight into onStartCommand to stand in
        // for a tap on that action.
        Intent toggle = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        service.onStartCommand(toggle, 0, 1);
        assertFalse(playing.isPlaying());
        // Distinct start ids 1 and 2 mirror two separate service starts; the second toggle resumes
        // playback.
        service.onStartCommand(toggle, 0, 2);
        player.pause().stop().destroy();
        idle();
        // Playback continues after the player is destroyed, so the running service, not the
        // activity, keeps the MediaPlayer going.
        assertTrue(playing.isPlaying());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The notification's content intent opens MainActivity, which then starts the player
        // itself.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        idle();
        PlayerActivity resumed = open(shadowOf(m).getNextStartedActivity());
        // The same MediaPlayer instance shows reopening did not restart the song.
        assertSame(playing, MediaHelper.mediaPlayer);
        assertTrue(playing.isPlaying());
        assertEquals("City at Night", text(resumed, R.id.text_view_player_title));
    }

    /** Job 16: unplugging the headset pauses playback; plugging it in does not. */
    @Test
    public void headsetUnplugPauses() {
        play(0);
        // The headset broadcast's state extra is 1 for plugged in and 0 for unplugged; only 0
        // pauses.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        assertTrue(MediaHelper.mediaPlayer.isPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle();
        assertFalse(MediaHelper.mediaPlayer.isPlaying());
    }
}
