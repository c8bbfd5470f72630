package com.mellavo.melodymusicplayer.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;
import app.ui.listeners.AlbumDetailAdLoader;
import app.ui.listeners.AlbumDetailBackClickListener;
import app.ui.listeners.AlbumPlayCallback;
import app.ui.listeners.BaseActivity;
import app.media.MediaHelper;
import app.song.Song;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mellavo.melodymusicplayer.R;

/**
 * Lists the songs whose album field equals the album name passed in the intent.
 * MediaHelper.recentSongs is the list that gets cleared and refilled for this.
 */
public class AlbumDetailActivity extends BaseActivity {
    public SongAdapter albumAdapter;
    public static final int INITIAL_PAGE = 0;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // While interstitialAd is null, back falls through to the default handling. Once it is
        // set, the back press goes to interstitialAd instead.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.layout_album_detail);
        CollapsingToolbarLayout albumToolBar = findViewById(R.id.toolbar_album);
        RecyclerView albumsRecyclerView = findViewById(R.id.album_recyclerview);
        ImageView albumArt = findViewById(R.id.image_view_album);
        ImageView backButton = findViewById(R.id.image_view_album_back);
        NativeAdView nativeAdView = findViewById(R.id.album_native_ad);

        // Load native ad
        MediaHelper.loadNativeAd(this, nativeAdView, getString(R.string.album_native_ad));

        // Extract album details from the intent
        // Get album name
        String albumName = getIntent().getStringExtra("com.mellavo.melodymusicplayer.adapters.Album");
        // Prepare for album's songs
        albumAdapter = new SongAdapter(this, MediaHelper.recentSongs);

        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);
        // Set album title
        albumToolBar.setTitle(albumName);
        // Close the activity upon clicking the back button
        backButton.setOnClickListener(new AlbumDetailBackClickListener(this));
        // Clear out any old songs from previous albums
        MediaHelper.recentSongs.clear();
        // Searching for songs that have same album name
        for (Song album : MediaHelper.allSongs) {
            // String.equals makes the match exact and case-sensitive. If the intent has no album
            // extra, albumName is null, nothing matches and the list stays empty.
            if (album.album.equals(albumName)) MediaHelper.recentSongs.add(album);
        }
        // Try to extract album art from the first song in the album
        if (MediaHelper.recentSongs.size() > 0) {
            // Only the first matched song's embedded art stands for the whole album. With no
            // matched songs, neither branch runs and albumArt keeps its layout image.
            byte[] albumPicture = MediaHelper.extractAlbumArt(MediaHelper.recentSongs.get(0).path);
            // Set art as background if available else set default art retrieved from adapter
            if (albumPicture != null) {
                Glide.with(this).load(albumPicture).into(albumArt);
            } else {
                // -1 is the default when the extra is absent, so only a non-negative value is
                // loaded into albumArt.
                int albumImage = getIntent().getIntExtra("com.mellavo.melodymusicplayer.adapters.AlbumImage", -1);
                if (albumImage > -1) {
                    Glide.with(this).load(albumImage).into(albumArt);
                }
            }
        }
        // Setting up the recycler view
        // Link adapter
        // Listen for play actions of the songs inside album
        albumAdapter.listener = new AlbumPlayCallback(this, albumName);
        // Bind adapter
        albumsRecyclerView.setAdapter(albumAdapter);

        albumsRecyclerView.setHasFixedSize(true);
        albumsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Up to 200 off-screen rows are kept bound, so scrolling back through a long album does
        // not rebind them.
        albumsRecyclerView.setItemViewCacheSize(200);

        // Prepare interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load interstitial ad
        InterstitialAd.load(this, getString(R.string.album_interstitial_ad), adRequest, new AlbumDetailAdLoader(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        albumAdapter.notifyDataSetChanged();
    }
}
