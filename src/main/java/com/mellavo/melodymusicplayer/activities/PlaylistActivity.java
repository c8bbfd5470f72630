package com.mellavo.melodymusicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import app.song.Song;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpenSelectionClickListener;
import app.ui.listeners.PlaylistAdLoader;
import app.ui.listeners.PlaylistBackClickListener;
import app.ui.listeners.PlaylistPlayCallback;
import app.ui.listeners.PlaylistRecreateCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

/**
 * Lists the songs of the playlist named in the intent; "Recent Songs" lists the newest songs
 * instead. The name is kept in MediaHelper.currentPlaylistName, so the song options sheet removes
 * a song from this playlist rather than deleting its file.
 */
public class PlaylistActivity extends BaseActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown first; its callback then completes the back press.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.layout_playlist);
        TextView playlistTitle = findViewById(R.id.text_view_playlist_name);
        RecyclerView playlistRecyclerView = findViewById(R.id.playlist_songs_recyclerview);
        ImageView backButton = findViewById(R.id.image_view_playlist_back);
        TextView addSongsButton = findViewById(R.id.text_view_add_songs);

        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);

        // Get playlist name and its songs
        String playlistName = getIntent().getStringExtra("com.mellavo.melodymusicplayer.adapters.PlaylistName");
        MediaHelper.currentPlaylistName = playlistName;
        playlistTitle.setText(playlistName);
        ArrayList<Song> songs = "Recent Songs".equals(playlistName) ? MediaHelper.getRecentSongs(getContentResolver())
                : MediaHelper.getPlaylistSongs(getContentResolver(), playlistName);

        // Setting up the recycler view; a tap plays the song from this playlist
        SongAdapter playlistAdapter = new SongAdapter(this, songs, "com.mellavo.melodymusicplayer.activities.FromPlaylist");
        playlistAdapter.listener = new PlaylistPlayCallback(this, playlistName);
        playlistRecyclerView.setAdapter(playlistAdapter);
        playlistRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Close the activity upon clicking the back button
        backButton.setOnClickListener(new PlaylistBackClickListener(this));
        // Songs are added on the selection screen; the playlist is rebuilt when it returns
        ActivityResultLauncher<Intent> selectionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new PlaylistRecreateCallback(this));
        addSongsButton.setOnClickListener(new OpenSelectionClickListener(this, selectionLauncher));

        // Prepare interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load interstitial ad
        InterstitialAd.load(this, getString(R.string.album_interstitial_ad), adRequest, new PlaylistAdLoader(this));
    }
}
