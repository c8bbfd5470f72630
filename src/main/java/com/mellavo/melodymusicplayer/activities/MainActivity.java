/*
 * Runs the main screen. It registers a headset-plug receiver, sets up ads, update and review
 * handling, and asks for storage permission; once permission is granted it loads songs and builds
 * a three-tab pager. On each resume it looks up the last played song by its saved title in
 * MediaHelper.playlistSongs, starts and binds MusicService, and shows the mini player. Binding is
 * released in onPause, so every resume binds again. After connecting it installs a
 * PlaybackCallback that keeps the bottom bar and play icon in step, and it shares playback state
 * through static MediaHelper fields.
 */
package com.mellavo.melodymusicplayer.activities;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.fragments.AlbumsFragment;
import app.fragments.PlaylistFragment;
import app.fragments.SongsFragment;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.BottomBarNextClickListener;
import app.ui.listeners.DrawerToggleClickListener;
import app.ui.listeners.MainActivityHolder;
import app.ui.listeners.MainLayoutResultCallback;
import app.ui.listeners.MainNavigationListener;
import app.ui.listeners.MainSearchClickListener;
import app.ui.listeners.OpenPlayerClickListener;
import app.ui.listeners.PlayPauseIconClickListener;
import app.ui.listeners.RandomPlayClickListener;
import app.ui.listeners.TabTitleStrategy;
import app.ui.listeners.UpdateSuccessListener;
import app.media.MediaHelper;
import app.melody.player.receivers.HeadsetReceiver;
import app.song.Song;

import c.c.b.a.e.a.dr;
import c.c.b.a.e.a.dv;
import c.c.b.a.e.a.i50;
import c.c.b.a.e.a.m50;
import c.c.b.a.e.a.qt;
import c.c.b.a.e.a.rt;
import c.c.b.a.e.a.vu;
import c.c.b.c.a.a.h;
import c.c.b.c.a.a.t;
import app.tasks.ReviewTaskListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.others.MusicService;

import java.util.Objects;
import java.util.concurrent.Executor;

public class MainActivity extends BaseActivity implements ServiceConnection {
    /**
     * Set in onServiceConnected; cleared in onServiceDisconnected and onDestroy, so it is null
     * before the first connection.
     */
    public MusicService musicService;
    // Bottom bar views
    public ImageView nextButton, albumArtView;
    public TextView songTitleView, songArtistView;
    public FloatingActionButton playButton;
    // Determine the introductory screen user is initially shown to
    public static final int INITIAL_PAGE = 0;
    public DrawerLayout drawerLayout;
    public ViewPager2 viewPager;
    public CardView minimisedPlayer;
    /**
     * Song shown in the bottom bar, always read from MediaHelper.playlistSongs at
     * MediaHelper.selectedIndex.
     */
    public Song currentSong;
    public AppUpdateManager updateManager;
    public ReviewInfo reviewInfo;
    public c.c.b.c.a.g.c_2 reviewManager;
    /**
     * isBound holds whether bindService succeeded, so onPause unbinds only then. resumeRequested
     * is set by onNewIntent and consumed by the next onResume that shows the mini player.
     */
    public boolean isBound = false, resumeRequested = false;
    /**
     * Registered at the start of onCreate and unregistered in onDestroy; the two calls must stay
     * paired or unregisterReceiver throws.
     */
    public HeadsetReceiver headsetReceiver;

    @Override
    public void onBackPressed() {
        // Back is handled in this order: the start drawer first, then one page back at a time
        // until INITIAL_PAGE, and only then the default finish. The drawer is the one at
        // Gravity.START. viewPager stays null until storage permission is granted, which the null
        // check covers.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START, true);
        // Rewind to initial page before quitting
        else if (viewPager != null && viewPager.getCurrentItem() != INITIAL_PAGE)
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receives headset plug and unplug broadcasts for the activity's lifetime, up to
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = new HeadsetReceiver();
        registerReceiver(headsetReceiver, intentFilter);

        // Prepare for initial setup as soon as application starts
        // Set theme applied across the app
        setTheme(R.style.Theme_MelodyMusicPlayer);
        // The layout must be inflated before any findViewById below, and setTheme comes before it
        // so the inflated views take that theme.
        setContentView(R.layout.activity_main);
        // Setup Ads
        rt adsSettingManager = rt.a();
        // The flags are checked and set under one lock, and the first flag is set before the work
        // runs, so a later call that finds it set skips the body. A RemoteException inside is
        // logged rather than thrown.
        synchronized (adsSettingManager.b) {
            if (!adsSettingManager.d && !adsSettingManager.e) {
                adsSettingManager.d = true;
                try {
                    if (i50.b == null) {
                        i50.b = new i50();
                    }
                    i50.b.a(this, null);
                    adsSettingManager.c(this);
                    adsSettingManager.c_4.W4(new m50());
                    adsSettingManager.c_4.b();
                    adsSettingManager.c_4.S2(null, new c.c.b.a.c.b_2<>(null));
                    dv.a(this);
                    vu<Boolean> initializationFlag = dv.i3;
                    if (!dr.d.c.a(initializationFlag).booleanValue() && !adsSettingManager.b().endsWith("0")) {
                        c.c.b.a.a.v.a_2.m3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.g = new qt(adsSettingManager);
                    }
                } catch (RemoteException e) {
                    c.c.b.a.a.v.a_2.H3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Get an instance of the UpdateManager
        t updateComponent;
        // The update component is created lazily under a class lock. It is built from the
        // application context and falls back to this activity only when that context is null.
        synchronized (c.c.b.b.a_2.class) {
            if (c.c.b.b.a_2.a == null) {
                Context appContext = getApplicationContext();
                h updateModule = new h(appContext == null ? this : appContext);
                c.c.b.b.a_2.r(updateModule, h.class);
                c.c.b.b.a_2.a = new t(updateModule);
            }
            updateComponent = c.c.b.b.a_2.a;
        }
        updateManager = updateComponent.f.a();
        // Check for access permission. If granted, perform read/write operations.
        // Else prompt the user to grant access
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 190 is the request code that onRequestPermissionsResult matches. Until access is
            // granted, songs are not loaded and viewPager stays null.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 190);
        } else {
            // Load all songs from user's mobile device
            MediaHelper.loadAllSongs(this);
            // Setup main display
            setupViewPager();
        }
        // Activate song search functionality
        ImageView searchButton = findViewById(R.id.search_music_icon);
        searchButton.setOnClickListener(new MainSearchClickListener(this));
        // Setup main activity attributes for animation of drawers and navigation bar
        drawerLayout = findViewById(R.id.drawer_layout);
        // With a transparent scrim, the content behind an open drawer is not dimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        ConstraintLayout mainActivityLayout = findViewById(R.id.main_activity_layout);
        MediaHelper.applyBackground(this, mainActivityLayout);
        // Apply action on clicking navigation drawer icon in the main app bar
        ImageView navigationToggle = findViewById(R.id.nav_toggle);
        navigationToggle.setOnClickListener(new DrawerToggleClickListener(this));
        // Register result launcher
        ActivityResultLauncher<Intent> themeChooser = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new MainLayoutResultCallback(this, mainActivityLayout));
        // Apply action on clicking navigation item in the drawer
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this, themeChooser));
        // Start playing random songs upon clicking Floating Action Button in main activity
        FloatingActionButton floatingActionButton = findViewById(R.id.random_button);
        floatingActionButton.setOnClickListener(new RandomPlayClickListener(this));
        // Update music playback display
        // Setup playback card view
        minimisedPlayer = findViewById(R.id.minimised_player);
        // Setup onscreen playback display for bottom bar
        songTitleView = findViewById(R.id.song_title_bottom);
        songArtistView = findViewById(R.id.song_artist_bottom);
        nextButton = findViewById(R.id.bottom_next);
        albumArtView = findViewById(R.id.bottom_album_art);
        playButton = findViewById(R.id.bottom_play);
        // Load native ad
        MediaHelper.loadNativeAd(this, findViewById(R.id.main_native_ad), getString(R.string.main_native_ad));

        // Selecting the views is what lets marquee-ellipsized single-line text scroll long titles
        // and artists.
        songTitleView.setSelected(true);
        songArtistView.setSelected(true);

        PlayCoreDialogWrapperActivity.a(this);
        // Uses the application context when available and falls back to this activity.
        c.c.b.c.a.g.h manager = new c.c.b.c.a.g.h(getApplicationContext() == null ? this : getApplicationContext());
        reviewManager = new c.c.b.c.a.g.c_2(manager);

        // Request review info
        c.c.b.c.a.g.h reviewService = reviewManager.a;
        c.c.b.c.a.e.f reviewLogger = c.c.b.c.a.g.h.c_4;
        reviewLogger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
        Task request;
        // Either branch leaves request holding a Task. In the second branch, the service call
        // receives the completion source whose task is the one listeners wait on.
        if (reviewService.a == null) {
            reviewLogger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            request = c.c.b.b.a_2.b(new c.c.b.c.a.g.e());
        } else {
            TaskCompletionSource requestSource = new TaskCompletionSource<>();
            reviewService.a.a(new c.c.b.c.a.g.f(reviewService, requestSource, requestSource));
            request = requestSource.task;
        }
        MainActivityHolder reviewListener = new MainActivityHolder(this);
        Executor executor = TaskExecutors.mainThreadExecutor;
        // MainActivityHolder is notified through the main-thread executor, so it runs on the UI
        // thread.
        request.listenerQueue.addListener(new ReviewTaskListener<>(executor, reviewListener));
        request.dispatchIfComplete();

        // Check for application updates
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        // Update info arrives on the main-thread executor and goes to UpdateSuccessListener.
        appUpdateInfoTask.addOnSuccessListener(executor, new UpdateSuccessListener(this));

        // Ask user to review application if precondition met
        if (reviewInfo != null) {
            c.c.b.c.a.g.c_2 manager2 = reviewManager;
            Objects.requireNonNull(manager2);
            ReviewInfo info = reviewInfo;
            Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.a());
            intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource task = new TaskCompletionSource<>();
            intent.putExtra("result_receiver", new c.c.b.c.a.g.b_2(manager2.b, task));
            startActivity(intent);
        }

        // Read attributes from intent
        onNewIntent(getIntent());

        // Repeat and shuffle are restored from the musicInfo preferences, defaulting to repeat_off
        // and false.
        SharedPreferences musicInfo = getSharedPreferences("musicInfo", Context.MODE_PRIVATE);
        MediaHelper.repeatMode = musicInfo.getString("musicRepeat", "repeat_off");
        MediaHelper.isShuffling = musicInfo.getBoolean("musicShuffle", false);
    }

    @Override
    public void onDestroy() {
        if (musicService != null) {
            musicService.callback = null;
            musicService = null;
        }
        unregisterReceiver(headsetReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("musicInfo", Context.MODE_PRIVATE);
        String songTitle = preferences.getString("lastPlayedTitle", null);
        // selectedIndex is reset, then set to the first playlist song whose title equals
        // lastPlayedTitle. If no title matches it falls back to 0; for example, a saved title
        // missing from a five-song list gives index 0. Matching is by title only, so duplicate
        // titles resolve to the earliest one.
        MediaHelper.selectedIndex = -1;
        if (songTitle != null && !MediaHelper.playlistSongs.isEmpty()) {
            // Finds the last played song's index
            for (int i = 0; i < MediaHelper.playlistSongs.size(); i++) {
                if (MediaHelper.playlistSongs.get(i).title.equals(songTitle)) {
                    MediaHelper.selectedIndex = i;
                    break;
                }
            }
            MediaHelper.selectedIndex = MediaHelper.selectedIndex == -1 ? 0 : MediaHelper.selectedIndex;
            currentSong = MediaHelper.playlistSongs.get(MediaHelper.selectedIndex);
            MediaHelper.isRepeating = true;

            Intent serviceIntent = new Intent(this, MusicService.class);
            // The service is started before it is bound, so it keeps running after onPause
            // unbinds; a service only bound with BIND_AUTO_CREATE would be destroyed once unbound.
            startService(serviceIntent);
            Intent bindIntent = new Intent(this, MusicService.class);
            // onPause reads this value to decide whether to unbind.
            isBound = bindService(bindIntent, this, Service.BIND_AUTO_CREATE);
            if (currentSong != null) {
                updateBottomBar();

                minimisedPlayer.setVisibility(View.VISIBLE);
                minimisedPlayer.setOnClickListener(new OpenPlayerClickListener(this));
                // A resume request opens the full player once by simulating a click on the mini
                // player. The flag is then cleared so later resumes do not reopen it.
                if (resumeRequested) {
                    minimisedPlayer.performClick();
                    resumeRequested = false;
                }
                // Sets the icon from the shared playing flag before the service connects;
                // onServiceConnected sets it again from the service itself.
                playButton.setImageResource(MediaHelper.isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            }

            // Update other UI components upon player action
            playButton.setOnClickListener(new PlayPauseIconClickListener(this));
            // Listeners are attached only when a last played song exists; in the else branch the
            // buttons get none.
            nextButton.setOnClickListener(new BottomBarNextClickListener(this));
        } else {
            // With no saved title or no songs, the mini player stays hidden and its button
            // listeners are not attached.
            minimisedPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the service's binder to be MusicService.LocalBinder, so the binding
        // must be to that service in the same process.
        MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
        musicService = binder.getService();
        // Relies on onResume having already set MediaHelper.selectedIndex before it called
        // bindService.
        updateBottomBar();

        // Assign playback controls to initial actions after binding
        if (musicService.isPlaying()) {
            // The notification icon is chosen to match the current play state, the same choice as
            // the bottom bar icon.
            musicService.showNotification(R.drawable.ic_pause_circle);
            playButton.setImageResource(R.drawable.ic_pause);
        } else {
            musicService.showNotification(R.drawable.ic_play_circle);
            playButton.setImageResource(R.drawable.ic_play);
        }

        // The callback keeps the bottom bar and play icon in step with the service. Each track
        // change also re-registers the service as the completion listener on
        // MediaHelper.mediaPlayer.
        musicService.callback = new MusicService.PlaybackCallback() {
            @Override
            public void onTrackChanged() {
                updateBottomBar();
                MediaHelper.mediaPlayer.setOnCompletionListener(musicService);
            }

            @Override
            public void onPlaybackChanged() {
                if (musicService.isPlaying()) playButton.setImageResource(R.drawable.ic_pause);
                else playButton.setImageResource(R.drawable.ic_play);
            }
        };
        // Registered here as well, so completion reaches the service from the first connection and
        // not only after a track change.
        MediaHelper.mediaPlayer.setOnCompletionListener(musicService);
    }

    // Function for updating bottom bar showing currently playing song's album art, title and artist names
    public final void updateBottomBar() {
        // Throws if selectedIndex is outside playlistSongs, for example -1, so callers must have
        // set a valid index first.
        currentSong = MediaHelper.playlistSongs.get(MediaHelper.selectedIndex);
        songTitleView.setText(currentSong.title);
        songArtistView.setText(currentSong.artist);
        // Try to extract album art from the current song
        byte[] art = MediaHelper.extractAlbumArt(Uri.parse(currentSong.path).toString());
        // Show art if available else the song's default art
        if (art != null) {
            // dontAnimate swaps the art without a transition on each track change.
            Glide.with(this).load(art).dontAnimate().into(albumArtView);
        } else {
            // Without embedded art, the song's own wallpaper is shown instead.
            Glide.with(this).load(currentSong.wallpaper).into(albumArtView);
        }
    }

    public final void setupViewPager() {
        String[] tabTitles = {"Songs", "Playlists", "Albums"};
        viewPager = findViewById(R.id.view_pager2);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(mainPagerAdapter);
        // A limit of 3 on each side keeps all three pages alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Link between TabLayout and ViewPager2 implementation
        // Relies on the adapter being set a few lines above. Without it, attach() throws.
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(tabTitles)).attach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only sets the flag and never clears it; a false or missing extra leaves an earlier
        // request in place until onResume consumes it.
        if (intent.getBooleanExtra("com.mellavo.melodymusicplayer.others.Resume", false)) resumeRequested = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unbinding on every pause means onResume binds again each time, while the started service
        // keeps running in between.
        if (isBound) {
            unbindService(this);
            isBound = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle the result of the storage permission request
        if (requestCode == 190) {
            // Load songs if permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same path as the already-granted branch in onCreate: load songs, then build the
                // pager.
                MediaHelper.loadAllSongs(this);
                setupViewPager();
            } else { //Else ask permission again, unless the user asked not to be asked again
                MediaHelper.showToast("permission denied!", this);
                // Asks again only when the system says a rationale should be shown. After the user
                // chooses not to be asked again this is false, so a denial then ends without
                // another prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 190);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called only when the connection is lost unexpectedly, not on unbindService, so a normal
        // unbind in onPause leaves musicService set.
        musicService = null;
    }

    /**
     * Supplies the pages behind the three tabs; page positions must line up with the titles array
     * in setupViewPager.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {

        public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        // Number of pages
        @Override
        public int getItemCount() {
            // Must equal the number of titles passed to TabTitleStrategy in setupViewPager.
            return 3;
        }

        // One page per tab, in the tab titles' order
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) return new SongsFragment();
            if (position == 1) return new PlaylistFragment();
            // Any position other than 0 or 1 gives the albums page.
            return new AlbumsFragment();
        }
    }
}
