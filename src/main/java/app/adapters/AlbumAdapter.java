/*
 * Shows a list of AlbumArt entries in a RecyclerView, one album_item_layout row per album, with
 * the album name, a song count and a cover image loaded through Glide. Each bound row gets its own
 * AlbumClickListener that holds the adapter, the holder and the album, so a tap opens the album
 * detail screen with a shared-image transition. The adapter keeps the albums list it was given and
 * reads it on each bind and count. It does not copy the list, so changes its owner makes appear
 * only after the owner notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

import app.song.AlbumArt;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to drive Glide. AlbumClickListener later casts it to Activity, so
     * it must be an Activity context.
     */
    public final Context context;
    public final ArrayList<AlbumArt> albums;

    public AlbumAdapter(Context context, ArrayList<AlbumArt> albums) {
        this.context = context;
        this.albums = albums;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.album_item_layout, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        // position must lie between 0 and albums.size() - 1, the range that getItemCount reports.
        AlbumArt album = albums.get(position);

        holder.albumName.setText(album.name);
        TextView albumSongs = holder.albumSongs;
        // Only counts above 1 take the plural, so 1 gives "1 song" and 4 gives "4 songs".
        int songCount = album.songCount;
        albumSongs.setText(songCount > 1 ? songCount + " songs" : songCount + " song");

        Bitmap imageBitmap = album.image;
        // An album with a bitmap loads that bitmap. Otherwise album.wallpaper is loaded, the same
        // value that is sent as the AlbumImage extra.
        if (imageBitmap != null) {
            // Glide.with on the application context ties the request to the application's
            // lifecycle rather than to the screen's.
            Glide.with(context.getApplicationContext()).asBitmap()
                    .load(imageBitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(holder.albumImage);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(album.wallpaper)
                    .into(holder.albumImage);
        }
        // A new listener is made on every bind, so a recycled holder always carries the album for
        // its current row.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, holder, album));

    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Looks up the row's three views once per inflated row, so later binds reuse them instead of
     * searching the layout again.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final ImageView albumImage;
        public final TextView albumName;
        public final TextView albumSongs;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            albumImage = itemView.findViewById(R.id.album_image);
            albumName = itemView.findViewById(R.id.album_name);
            albumSongs = itemView.findViewById(R.id.album_songs);
        }
    }
}
