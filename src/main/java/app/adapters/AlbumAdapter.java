package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.b_2;
import c.b.a.m.u.k;
import c.b.a.q.f;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

import app.song.AlbumArt;

/**
 * Lists albums and opens AlbumDetailActivity for the tapped one.
 */
public class AlbumAdapter extends RecyclerView.e {

    public final Context context;
    public final ArrayList<AlbumArt> albums;

    public AlbumAdapter(Context context, ArrayList<AlbumArt> albums) {
        this.context = context;
        this.albums = albums;
        o(true);
    }

    @Override
    public RecyclerView.b0 j(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.album_item_layout, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void i(RecyclerView.b0 viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        AlbumArt album = albums.get(position);

        holder.albumName.setText(album.name);
        TextView albumSongs = holder.albumSongs;
        // album.position is shown as the song count. Only counts above 1 take the plural, so 1
        // gives "1 song" and 4 gives "4 songs".
        int songCount = album.position;
        albumSongs.setText(songCount > 1 ? songCount + " songs" : songCount + " song");

        Bitmap imageBitmap = album.image;
        // An album with a bitmap loads that bitmap. Otherwise album.count is loaded, the same
        // value that is sent as the AlbumImage extra.
        if (imageBitmap != null) {
            b_2.d(context.getApplicationContext()).k()
                    .z(imageBitmap)
                    .a(f.r(k.a))
                    .x(holder.albumImage);
        } else {
            b_2.d(context.getApplicationContext())
                    .m(album.count)
                    .x(holder.albumImage);
        }
        // A new listener is made on each bind so it holds this row's album and holder.
        holder.a.setOnClickListener(new AlbumClickListener(this, holder, album));

    }

    @Override
    public int c() {
        return albums.size();
    }

    public static class AlbumViewHolder extends RecyclerView.b0 {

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
