package com.mellavo.melodymusicplayer.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SearchBackClickListener;
import app.ui.listeners.SearchPlayCallback;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

/**
 * Filters the songs by title, artist or album as the user types. The adapter clears and refills
 * the list it is given, so it gets a copy of MediaHelper.allSongs.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.layout_search);
        EditText searchField = findViewById(R.id.edit_text_search);
        RecyclerView searchRecyclerView = findViewById(R.id.search_recyclerview);
        ImageView backButton = findViewById(R.id.image_view_search_back);

        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);

        // Setting up the recycler view; a tap plays the hit
        SongAdapter searchAdapter = new SongAdapter(this, new ArrayList<>(MediaHelper.allSongs),
                "com.mellavo.melodymusicplayer.activities.FromSearch");
        searchAdapter.listener = new SearchPlayCallback(this);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Filter the list on every change of the search text
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAdapter.filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Close the activity upon clicking the back button
        backButton.setOnClickListener(new SearchBackClickListener(this));
    }
}
