/*
 * Shows playlists as rows, each with a title, a song count and an image loaded through Glide.
 * Tapping the image opens the playlist through OpenPlaylistClickListener. The menu button opens an
 * options sheet whose play, rename and delete actions work on this adapter's context and playlists
 * list. Rename and delete change that list in place and then notify this adapter, so the list
 * passed in is shared with those listeners.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

import app.media.MediaHelper;
import app.media.Playlist;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Changed in place by other classes: RenamePlaylistConfirmListener replaces entries and
     * DeletePlaylistConfirmListener removes them.
     */
    public final ArrayList<Playlist> playlists;

    public PlaylistAdapter(Context context, ArrayList<Playlist> playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.playlist_item_layout, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
        Playlist playlist = playlists.get(position);
        String playlistName = playlist.name;
        String songCountText;

        holder.playlistTitle.setText(playlistName);

        // Recent Songs takes its text from MediaHelper.getSongCountText. Every other playlist has
        // its songs queried by name on each bind.
        if ("Recent Songs".equals(playlistName)) {
            songCountText = MediaHelper.getSongCountText();
        } else {
            // The count comes from a fresh query on every bind, so it reflects the store at that
            // moment.
            int songCount = MediaHelper.getPlaylistSongs(context.getContentResolver(),
                    playlistName).size();
            // Same plural rule as the album rows: 2 gives "2 songs", while 0 or 1 takes the
            // singular, such as "0 song".
            songCountText = songCount > 1 ? songCount + " songs" : songCount + " song";
        }

        holder.playlistSongCount.setText(songCountText);
        Glide.with(context.getApplicationContext()).load(playlist.imageId)
                .into(holder.playlistImage);
        holder.playlistImage.setOnClickListener(new OpenPlaylistClickListener(this, playlistName));
        // position is captured now, and the rename and delete actions later use it to index
        // playlists.
        holder.menuButton.setOnClickListener(new PlaylistOptionsClickListener(this,
                playlistName, position, playlist));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a row that moves is bound again with its new
        // position.
        return position;
    }

    /**
     * Looks up the row's four views once per inflated row, so binds reuse them.
     */
    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public final ImageView playlistImage;
        public final TextView playlistTitle;
        public final TextView playlistSongCount;
        public final ImageView menuButton;

        public PlaylistViewHolder(View view) {
            super(view);
            playlistImage = view.findViewById(R.id.playlist_image);
            playlistTitle = view.findViewById(R.id.playlist_title_name);
            playlistSongCount = view.findViewById(R.id.playlist_total_songs);
            menuButton = view.findViewById(R.id.playlist_menu_more);
        }
    }
}
