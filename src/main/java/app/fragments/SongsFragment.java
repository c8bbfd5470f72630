/*
 * Lists the shared MediaHelper.allSongs. When there are songs, it builds a SongAdapter tagged with
 * a non-selection source name, so menu buttons stay visible, makes PlayerLaunchCallback its
 * listener and lays rows out vertically. When there are none, it shows the no-songs layout and
 * leaves adapter null. onResume redraws the list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapters.SongAdapter;
import app.media.MediaHelper;
import app.song.Song;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

public class SongsFragment extends Fragment  {

    public SongAdapter adapter;

    public SongsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_song, container, false);
        RecyclerView songRecyclerview = view.findViewById(R.id.songs_recyclerview);
        LinearLayout layoutNoSongs = view.findViewById(R.id.layout_no_songs);
        // The shared list is passed on as is, so SongAdapter filtering rewrites
        // MediaHelper.allSongs in place.
        ArrayList<Song> allSongs = MediaHelper.allSongs;
        if (allSongs.size() > 0) {
            songRecyclerview.setAdapter(adapter = new SongAdapter(getActivity(), allSongs, "com.mellavo.melodymusicplayer.activities.MainFlag"));
            adapter.listener = new PlayerLaunchCallback(this);
            songRecyclerview.setHasFixedSize(true);
            songRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Up to 300 off-screen song views are kept without rebinding.
            songRecyclerview.setItemViewCacheSize(300);
            adapter.notifyDataSetChanged();
        } else {
            layoutNoSongs.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // no adapter exists when there are no songs
        if (this.adapter != null) this.adapter.notifyDataSetChanged();
    }
}
