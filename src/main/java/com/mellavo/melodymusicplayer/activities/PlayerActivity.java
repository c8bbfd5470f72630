package com.mellavo.melodymusicplayer.activities;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.MediaHelper;
import app.song.Song;
import app.ui.listeners.PlayerOptionsClickListener;
import app.ui.listeners.AlbumArtAnimationListener;
import app.ui.listeners.BackPressedClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.NativeAdBinder;
import app.ui.listeners.PlayerAdLoader;
import app.ui.listeners.PlayerButtonsSetup;
import app.ui.listeners.RepeatClickListener;
import app.ui.listeners.SeekBarChangeHandler;
import app.ui.listeners.ShuffleClickListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.others.MusicService;

import java.util.ArrayList;

/**
 * The player screen. It picks MediaHelper.playlistSongs from the intent, has MusicService play the
 * song at MediaHelper.selectedIndex (set by the caller) and follows the service through its
 * callback. Implements ServiceConnection itself, like MainActivity.
 */
public class PlayerActivity extends BaseActivity implements ServiceConnection, MusicService.PlaybackCallback {
    public MusicService musicService;
    public InterstitialAd interstitialAd;
    public ImageView previousButton, nextButton, repeatButton, shuffleButton, albumArtView;
    public FloatingActionButton playPauseButton;
    public SeekBar seekBar;
    public TextView songTitleView, songArtistView, elapsedTimeView, totalTimeView;
    public View nativeAdPlaceholder;
    public Song currentSong;
    // True when the screen shows what already plays instead of starting the chosen song
    public boolean resume;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Moves the seek bar (seconds) and the elapsed time once a second while a song plays
    public final Runnable seekBarUpdater = new Runnable() {
        @Override
        public void run() {
            int position = MediaHelper.mediaPlayer.getCurrentPosition() / 1000;
            seekBar.setProgress(position);
            elapsedTimeView.setText(MediaHelper.formatDuration(position));
            if (MediaHelper.mediaPlayer.isPlaying()) handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The back key, the back arrow and the ad's callbacks all go through the dispatcher
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A loaded interstitial is shown first; its callback then completes the back press.
                if (interstitialAd != null) interstitialAd.show(PlayerActivity.this);
                else finishAfterTransition();
            }
        });

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.layout_player);
        ImageView backButton = findViewById(R.id.image_view_player_back);
        ImageView optionsButton = findViewById(R.id.image_view_player_options);
        albumArtView = findViewById(R.id.image_view_player_art);
        songTitleView = findViewById(R.id.text_view_player_title);
        songArtistView = findViewById(R.id.text_view_player_artist);
        seekBar = findViewById(R.id.seek_bar_player);
        elapsedTimeView = findViewById(R.id.text_view_player_elapsed);
        totalTimeView = findViewById(R.id.text_view_player_total);
        repeatButton = findViewById(R.id.image_view_player_repeat);
        previousButton = findViewById(R.id.image_view_player_previous);
        playPauseButton = findViewById(R.id.player_play_pause);
        nextButton = findViewById(R.id.image_view_player_next);
        shuffleButton = findViewById(R.id.image_view_player_shuffle);
        nativeAdPlaceholder = findViewById(R.id.player_native_ad_placeholder);
        NativeAdView nativeAdView = findViewById(R.id.player_native_ad);

        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);

        // Choose the songs to play from; a resumed (or recreated) player keeps what plays
        Intent intent = getIntent();
        resume = savedInstanceState != null || intent.getBooleanExtra("com.mellavo.melodymusicplayer.others.Resume", false);
        String playlistName = intent.getStringExtra("com.mellavo.melodymusicplayer.adapters.PlaylistName");
        if (!resume) {
            if (playlistName != null) {
                MediaHelper.playlistSongs = "Recent Songs".equals(playlistName) ? MediaHelper.getRecentSongs(getContentResolver())
                        : MediaHelper.getPlaylistSongs(getContentResolver(), playlistName);
            } else if (intent.getBooleanExtra("com.mellavo.melodymusicplayer.adapters.Sender", false)) {
                // The album's songs, in the order the album screen lists them
                String albumName = intent.getStringExtra("com.mellavo.melodymusicplayer.adapters.AlbumName");
                MediaHelper.playlistSongs = new ArrayList<>();
                for (Song song : MediaHelper.allSongs) {
                    if (song.album.equals(albumName)) MediaHelper.playlistSongs.add(song);
                }
                MediaHelper.selectedIndex = intent.getIntExtra("com.mellavo.melodymusicplayer.adapters.Position", 0);
            } else {
                MediaHelper.playlistSongs = new ArrayList<>(MediaHelper.allSongs);
            }
        }

        // Show the restored repeat and shuffle modes
        if ("repeat_on".equals(MediaHelper.repeatMode)) repeatButton.setImageResource(R.drawable.ic_repeat_on);
        else if ("repeat_one".equals(MediaHelper.repeatMode)) repeatButton.setImageResource(R.drawable.ic_repeat_one);
        else repeatButton.setImageResource(R.drawable.ic_repeat_off);
        shuffleButton.setImageResource(MediaHelper.isShuffling ? R.drawable.ic_shuffle_on : R.drawable.ic_shuffle_off);

        // Previous, next and play/pause
        runOnUiThread(new PlayerButtonsSetup(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
        backButton.setOnClickListener(new BackPressedClickListener(this));
        // Song options sheet for the playing song
        optionsButton.setOnClickListener(new PlayerOptionsClickListener(this));
        songTitleView.setSelected(true);
        songArtistView.setSelected(true);

        // Starting the service before binding keeps it alive when this screen unbinds
        startService(new Intent(this, MusicService.class));
        bindService(new Intent(this, MusicService.class), this, Service.BIND_AUTO_CREATE);

        // Load native ad
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.main_native_ad));
        builder.forNativeAd(new NativeAdBinder(this, nativeAdView));
        builder.build().loadAd(new AdRequest.Builder().build());

        // Prepare interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load interstitial ad
        InterstitialAd.load(this, getString(R.string.album_interstitial_ad), adRequest, new PlayerAdLoader(this));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicService = ((MusicService.LocalBinder) service).getService();
        if (!resume) musicService.playSong(true);
        MediaHelper.mediaPlayer.setOnCompletionListener(musicService);
        musicService.callback = this;
        onTrackChanged();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public void onTrackChanged() {
        seekBar.setMax(musicService.getDuration());
        onPlaybackChanged();
        updateSongDetails();
    }

    @Override
    public void onPlaybackChanged() {
        playPauseButton.setImageResource(musicService.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        updateSeekBar();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(seekBarUpdater);
        // Another screen may have taken the callback over already
        if (musicService != null && musicService.callback == this) musicService.callback = null;
        unbindService(this);
        super.onDestroy();
    }

    // Restarts the seek bar loop from the player's current position
    public void updateSeekBar() {
        handler.removeCallbacks(seekBarUpdater);
        seekBarUpdater.run();
    }

    // Shows the current song's title, artist, total time and art
    public void updateSongDetails() {
        currentSong = MediaHelper.playlistSongs.get(MediaHelper.selectedIndex);
        songTitleView.setText(currentSong.title);
        songArtistView.setText(currentSong.artist);
        totalTimeView.setText(MediaHelper.formatDuration(Integer.parseInt(currentSong.getDuration()) / 1000));
        // Show embedded art if available else the song's default art
        byte[] art = MediaHelper.extractAlbumArt(currentSong.path);
        if (art != null) Glide.with(this).load(art).into(albumArtView);
        else Glide.with(this).load(currentSong.wallpaper).into(albumArtView);
    }

    // After the next button the art slides out and the new song's art slides in
    public void onNextSong() {
        byte[] art = MediaHelper.extractAlbumArt(currentSong.path);
        Bitmap bitmap = art != null ? BitmapFactory.decodeByteArray(art, 0, art.length)
                : MediaHelper.loadScaledResourceBitmap(currentSong.wallpaper, this);
        Animation slideOut = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        slideOut.setAnimationListener(new AlbumArtAnimationListener(this, this, bitmap, albumArtView,
                AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)));
        albumArtView.startAnimation(slideOut);
    }
}
