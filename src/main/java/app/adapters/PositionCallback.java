/*
 * Relays song-action outcomes to one SongAdapter row fixed at construction: an update redraws that
 * row, and a removal reports one item gone at that position.
 */
package app.adapters;

import app.media.SongActionCallback;

public class PositionCallback implements SongActionCallback {

    public final SongAdapter adapter;
    public final int position;

    public PositionCallback(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSongUpdated() {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onSongRemoved() {
        adapter.notifyItemRangeRemoved(position, 1);
    }
}
