/*
 * Opens the selection screen on a long press, but only when the adapter's sourceActivity is the
 * MainFlag marker. The pressed position is passed as the SongPosition extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class SongLongClickListener implements View.OnLongClickListener {

    public final SongAdapter adapter;
    public final int position;

    public SongLongClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        SongAdapter adapter = this.adapter;
        int position = this.position;

        if ("com.mellavo.melodymusicplayer.activities.MainFlag".equals(adapter.sourceActivity)) {
            adapter.context.startActivity(new Intent(adapter.context,
                    SelectionActivity.class).putExtra("com.mellavo.melodymusicplayer.adapters.SongPosition", position));
        }
        // Returning true consumes the long press in every case, so no ordinary click follows it,
        // even when nothing was opened.
        return true;
    }
}
