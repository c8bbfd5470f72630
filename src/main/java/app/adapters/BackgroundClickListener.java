/*
 * Saves a chosen built-in wallpaper id in the musicInfo preferences. When the adapter has a
 * selection listener, it also shows that wallpaper at once on the listener's background view.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.mellavo.melodymusicplayer.activities.BackgroundActivity;

public final class BackgroundClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;
    public final int backgroundId;

    public BackgroundClickListener(BackgroundAdapter adapter, int backgroundId) {
        this.adapter = adapter;
        this.backgroundId = backgroundId;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter adapter = this.adapter;
        int backgroundId = this.backgroundId;

        SharedPreferences.Editor values = adapter.context.getSharedPreferences("musicInfo",
                Context.MODE_PRIVATE).edit();
        values.putInt("backgroundId", backgroundId);
        // Writing null for backgroundPath removes that key, so an earlier picked-image path no
        // longer sits beside the new id.
        values.putString("backgroundPath", null);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new values when it returns.
        values.apply();

        BackgroundAdapter.BackgroundSelectionListener selectionListener = adapter.listener;
        if (selectionListener != null) {
            ((BackgroundActivity.SelectionListener) selectionListener).backgroundView.setBackgroundResource(backgroundId);
        }
    }
}
