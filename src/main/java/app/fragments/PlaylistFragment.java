/*
 * Shows the device playlists after making sure a favourites and a recent playlist exist.
 * onCreateView loads all playlists, creates "Favourite Songs" when no name contains "fav" in any
 * case, and creates "Recent Songs" when no name contains that exact text, reloading after each
 * creation. The playlists list and adapter are public fields, which CreatePlaylistClickListener
 * refills and refreshes.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapters.PlaylistAdapter;
import app.media.MediaHelper;
import app.media.Playlist;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

public class PlaylistFragment extends Fragment {

    public ArrayList<Playlist> playlists;
    public PlaylistAdapter adapter;
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DISMISS_RESULT;

    static {
        DISMISS_RESULT = 0;
    }

    public PlaylistFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean recentFound = false, favFound = false;
        RecyclerView playlistRecyclerview;
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        // The list is rebuilt on every view creation, replacing any earlier one.
        this.playlists = new ArrayList<>(MediaHelper.getAllPlaylists(requireContext().getContentResolver()));

        for (Playlist item : playlists)
            if (item.name.contains("Recent Songs")) recentFound = true;
        for (Playlist item : playlists)
            if (item.name.toLowerCase().contains("fav")) favFound = true;
        if (!favFound) {
            MediaHelper.createPlaylist(requireContext().getContentResolver(), "Favourite Songs");
            // Reloading makes the newly created playlist part of the list handed to the adapter.
            this.playlists = new ArrayList<>(MediaHelper.getAllPlaylists(requireContext().getContentResolver()));
        }

        if (!recentFound) {
            MediaHelper.createPlaylist(requireContext().getContentResolver(), "Recent Songs");
            this.playlists = new ArrayList<>(MediaHelper.getAllPlaylists(requireContext().getContentResolver()));
        }

        view.findViewById(R.id.add_playlist).setOnClickListener(new AddPlaylistClickListener(this));
        playlistRecyclerview = view.findViewById(R.id.playlist_recyclerview);
        playlistRecyclerview.setAdapter(adapter = new PlaylistAdapter(getActivity(), playlists));
        playlistRecyclerview.setHasFixedSize(true);
        playlistRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        playlistRecyclerview.setItemViewCacheSize(100);
        return view;
    }
}
