/*
 * Shows songs in a RecyclerView and filters them by text. filteredSongs is the caller's own list
 * and is what rows are drawn from, while allSongs is a copy taken at construction that the filter
 * searches. The filter collects matches, then publishResults rewrites filteredSongs in place and
 * redraws everything, so the caller's list changes too. Each row binds art, title and artist plus
 * three click listeners. When sourceActivity equals the SongSelection name, the menu button is
 * hidden and a background marks checked songs.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.MediaHelper;
import app.song.Song;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Song> allSongs, filteredSongs;
    public final Context context;
    public String sourceActivity;
    public SongMarker placeholder;
    public SongSelectListener listener;


    public SongAdapter(Context context, ArrayList<Song> allSongs) {
        this.context = context;
        // The caller's list itself is kept, so filtering rewrites the list the caller passed in.
        this.filteredSongs = allSongs;
        // This snapshot is what the filter searches, so songs added to the caller's list later are
        // never matched.
        this.allSongs = new ArrayList<>(allSongs);
    }

    public SongAdapter(Context context, ArrayList<Song> allSongs, String sourceActivity) {
        this.context = context;
        this.filteredSongs = allSongs;
        this.allSongs = new ArrayList<>(allSongs);
        this.sourceActivity = sourceActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.song_item_layout, parent, false);
        return new SongHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHolder songHolder = (SongHolder) holder;
        Song song = filteredSongs.get(position);
        // Art is read from the song file on every bind; when none is found, the song's wallpaper
        // is loaded instead.
        byte[] albumArt = MediaHelper.extractAlbumArt(song.path);

        if (albumArt != null)
            Glide.with(context).asBitmap().load(albumArt).into(songHolder.musicImage);
        else
            Glide.with(context).load(song.wallpaper).into(songHolder.musicImage);
        String songTitle = song.title;
        songHolder.titleView.setText(songTitle);
        songHolder.artistView.setText(song.artist);

        // Only this exact string turns on selection mode; SongsFragment passes a different name,
        // so its rows keep the menu button.
        if ("com.mellavo.melodymusicplayer.activities.SongSelection".equals(sourceActivity)) {
            songHolder.menuButton.setVisibility(View.GONE);
            songHolder.backgroundView.setVisibility(song.checked ? View.VISIBLE : View.GONE);
        }
        songHolder.itemView.setOnClickListener(new SongSelectionClickListener(this, song, songHolder, position, songTitle));

        songHolder.itemView.setOnLongClickListener(new SongLongClickListener(this, position));

        songHolder.menuButton.setOnClickListener(new SongClickListener(this, position, songTitle));
    }

    @Override
    public int getItemCount() {
        return filteredSongs.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row slot rather than the song.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a separate recycle pool per
        // position and never reuses a holder across positions.
        return position;
    }

    public interface SongMarker {
    }

    public interface SongSelectListener {
        void onSongSelected(int position, String songTitle, Bundle bundle);
    }

    public static class SongHolder extends RecyclerView.ViewHolder {
        public final ImageView musicImage, backgroundView, menuButton;
        public final TextView titleView, artistView;

        public SongHolder(View holder) {
            super(holder);
            backgroundView = holder.findViewById(R.id.song_selection_background);
            titleView = holder.findViewById(R.id.song_title_name);
            artistView = holder.findViewById(R.id.song_artist_name);
            musicImage = holder.findViewById(R.id.music_image);
            menuButton = holder.findViewById(R.id.menu_more);
        }
    }

    public final Filter filter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence sequence) {
            ArrayList<Song> songs = new ArrayList<>();
            // The query is lowercased and trimmed: "  Rock " becomes "rock", matching a title
            // "Rockstar" or an album "Classic Rock". An empty query restores every song.
            String filterPattern = sequence.toString().toLowerCase().trim();
            if (filterPattern.isEmpty())
                songs.addAll(allSongs);
            else
                for (Song song : allSongs)
                    if (song.title.toLowerCase().contains(filterPattern) || song.artist.toLowerCase().contains(filterPattern) || song.album.toLowerCase().contains(filterPattern)) songs.add(song);
            FilterResults results = new FilterResults();
            results.values = songs;
            return results;
        }

        @Override
        public void publishResults(CharSequence sequence, FilterResults results) {
            filteredSongs.clear();
            // The cast holds because performFiltering always stores an ArrayList<Song> in values.
            filteredSongs.addAll((List<Song>) results.values);
            // refresh the whole list
            notifyDataSetChanged();
        }
    };
}
