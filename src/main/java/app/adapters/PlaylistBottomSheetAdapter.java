/*
 * Binds playlists into bottom-sheet rows. Each row shows the playlist name and a song count, and
 * gets a SelectCallbackClickListener built from this adapter and that name. The caller supplies
 * the list and is left to set the public listener field. A row named "Recent Songs" takes its
 * count text from MediaHelper.getSongCountText(); every other row counts its songs through the
 * content resolver each time it is bound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaHelper;
import app.media.Playlist;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

public class PlaylistBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The caller's list is held as given, so the caller can change it and then notify this
     * adapter.
     */
    public final ArrayList<Playlist> playlists;
    public PlaylistSelectListener listener;

    public PlaylistBottomSheetAdapter(Context context, ArrayList<Playlist> playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.layout_playlist_items_bottomsheet, parent, false);
        return new PlaylistSheetHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistSheetHolder sheetHolder = (PlaylistSheetHolder) holder;
        String playlistName = playlists.get(position).name;

        sheetHolder.titleView.setText(playlistName);
        // Matching ignores case, so "recent songs" also takes the shared count text.
        if ("Recent Songs".equalsIgnoreCase(playlistName))
            sheetHolder.totalView.setText(MediaHelper.getSongCountText());
        else {
            // This lookup runs on every bind, so scrolling back to a row repeats the query.
            int count = MediaHelper.getPlaylistSongs(context.getContentResolver(), playlistName).size();
            // Only counts above 1 take the plural: 3 gives "3 songs", while 1 gives "1 song" and 0
            // gives "0 song".
            String plurality = count > 1 ? " songs" : " song";
            sheetHolder.totalView.setText(count + plurality);
        }
        sheetHolder.layout.setOnClickListener(new SelectCallbackClickListener(this, playlistName));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public interface PlaylistSelectListener {
        void onPlaylistSelected(String playlistName);
    }

    public static class PlaylistSheetHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, totalView;
        public final ConstraintLayout layout;

        public PlaylistSheetHolder(View holder) {
            super(holder);
            layout = holder.findViewById(R.id.playlist_layout_bottomsheet);
            titleView = holder.findViewById(R.id.playlist_title_bottomsheet);
            totalView = holder.findViewById(R.id.playlist_total_bottomsheet);
        }
    }
}
