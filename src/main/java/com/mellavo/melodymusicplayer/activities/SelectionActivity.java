package com.mellavo.melodymusicplayer.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import app.song.Song;
import app.ui.listeners.AddToPlaylistClickListener;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DeleteSongsClickListener;
import app.ui.listeners.SelectAllClickListener;
import app.ui.listeners.SelectionCountUpdater;
import app.ui.listeners.ShareSongsClickListener;

import com.mellavo.melodymusicplayer.R;

/**
 * Marks songs of MediaHelper.allSongs (Song.checked) for sharing, adding to a playlist or
 * deleting. A tap toggles a mark; the count label shows how many are marked.
 */
public class SelectionActivity extends BaseActivity {
    public SongAdapter songAdapter;

    /**
     * Marks or clears every song, then refreshes the list and the count label.
     */
    public void selectAll(boolean checked) {
        for (Song song : MediaHelper.allSongs) song.checked = checked;
        songAdapter.notifyDataSetChanged();
        int selectedSongs = checked ? MediaHelper.allSongs.size() : 0;
        TextView countView = ((SelectionCountUpdater) songAdapter.placeholder).countView;
        countView.setText(selectedSongs > 1 ? selectedSongs + " songs selected"
                : selectedSongs + " song selected");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.layout_selection);
        TextView countView = findViewById(R.id.text_view_selection_count);
        RecyclerView selectionRecyclerView = findViewById(R.id.selection_recyclerview);
        ImageView backButton = findViewById(R.id.image_view_selection_back);
        TextView selectAllButton = findViewById(R.id.text_view_select_all);
        TextView shareButton = findViewById(R.id.text_view_share_songs);
        TextView addToPlaylistButton = findViewById(R.id.text_view_add_to_playlist);
        TextView deleteButton = findViewById(R.id.text_view_delete_songs);

        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);

        // The adapter shows MediaHelper.allSongs itself, so deleted songs leave this list too
        songAdapter = new SongAdapter(this, MediaHelper.allSongs, "com.mellavo.melodymusicplayer.activities.SongSelection");
        songAdapter.placeholder = new SelectionCountUpdater(this, countView);
        selectionRecyclerView.setAdapter(songAdapter);
        selectionRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Start with no marks left from an earlier visit, then mark the long-pressed song
        selectAll(false);
        int position = getIntent().getIntExtra("com.mellavo.melodymusicplayer.adapters.SongPosition", -1);
        if (position > -1) {
            MediaHelper.allSongs.get(position).checked = true;
            countView.setText("1 song selected");
        }

        // Actions on the marked songs
        selectAllButton.setOnClickListener(new SelectAllClickListener(this, countView));
        shareButton.setOnClickListener(new ShareSongsClickListener(this));
        addToPlaylistButton.setOnClickListener(new AddToPlaylistClickListener(this));
        deleteButton.setOnClickListener(new DeleteSongsClickListener(this));
        // Close the activity upon clicking the back button
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
