/*
 * Opens the album detail screen when an album row is tapped, passing the album name and its
 * wallpaper as intent extras. The tapped row's image view is shared with the new screen through a
 * scene transition named by the song_image_transition string, so the cover animates into place.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

import app.song.AlbumArt;

public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;
    public final AlbumArt album;

    public AlbumClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder,
                              AlbumArt album) {
        this.adapter = adapter;
        this.holder = holder;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter adapter = this.adapter;
        AlbumAdapter.AlbumViewHolder holder = this.holder;
        AlbumArt album = this.album;

        // transitions
        Context context = adapter.context;
        // Scene transitions need an Activity, so adapter.context is cast here; a non-Activity
        // context would throw ClassCastException.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) adapter.context,
                holder.albumImage, context.getResources().getString(R.string.song_image_transition));

        Intent openAlbum = new Intent(adapter.context, AlbumDetailActivity.class);
        openAlbum.putExtra("com.mellavo.melodymusicplayer.adapters.Album", album.name);
        openAlbum.putExtra("com.mellavo.melodymusicplayer.adapters.AlbumImage", album.wallpaper);
        // The options bundle carries the shared-element transition, which lines up only if the
        // detail screen gives its view the same transition name.
        adapter.context.startActivity(openAlbum, options.toBundle());
    }
}
