/*
 * Shows a three-column grid of wallpapers on a screen that already carries the saved background
 * and a native ad. The adapter gets a SelectionListener holding the root layout and an
 * image-picker launcher, so its click handling can preview a wallpaper on that layout or open the
 * gallery. The picker's result goes to BackgroundImageResultCallback, which receives the same
 * layout.
 */
package com.mellavo.melodymusicplayer.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BackgroundAdapter;
import app.ui.listeners.BackgroundImageResultCallback;
import app.ui.listeners.BaseActivity;
import app.media.MediaHelper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mellavo.melodymusicplayer.R;

public class BackgroundActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        // Initialize UI components
        ConstraintLayout constraintLayout = findViewById(R.id.activity_background);
        // Apply the user-chosen background
        MediaHelper.applyBackground(this, constraintLayout);

        RecyclerView backgroundRecyclerView = findViewById(R.id.background_recyclerview);
        // Three columns per row.
        backgroundRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this);
        NativeAdView nativeAdView = findViewById(R.id.background_native_ad);
        MediaHelper.loadNativeAd(this, nativeAdView, getString(R.string.background_native_ad));
        // Register result launcher
        ActivityResultLauncher<Intent> imageChooser = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new BackgroundImageResultCallback(this, constraintLayout));

        // Configure actions performed on background image selection
        backgroundAdapter.listener = new SelectionListener(constraintLayout, imageChooser);
        // The listener is assigned before the adapter is attached, so it is in place before the
        // RecyclerView first binds any rows.
        backgroundRecyclerView.setAdapter(backgroundAdapter);

        // Keeps up to 50 off-screen rows cached instead of rebinding them while scrolling.
        backgroundRecyclerView.setItemViewCacheSize(50);
    }

    /**
     * What the adapter's click listeners act on: the layout that previews a chosen wallpaper and
     * the launcher that picks an image from the gallery.
     */
    public static class SelectionListener implements BackgroundAdapter.BackgroundSelectionListener {
        /**
         * Root layout of this screen, the view a chosen wallpaper is applied to.
         */
        public final ConstraintLayout backgroundView;
        /**
         * Launcher registered in onCreate; its result is handled by BackgroundImageResultCallback.
         */
        public final ActivityResultLauncher<Intent> picker;

        public SelectionListener(ConstraintLayout backgroundView, ActivityResultLauncher<Intent> picker) {
            this.backgroundView = backgroundView;
            this.picker = picker;
        }
    }
}
