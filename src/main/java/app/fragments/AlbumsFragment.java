/*
 * Builds the albums grid from MediaStore album rows. Each row's id, name, artist, cover path and
 * song count are read, the cover is decoded into a bitmap, and the row is paired with a random
 * wallpaper to make an AlbumArt. The list goes to an AlbumAdapter in a two-column staggered grid.
 * An empty list reveals the no-albums layout. The query and decoding all run inside onCreateView.
 */
package app.fragments;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.fragment.app.Fragment;

import app.adapters.AlbumAdapter;
import app.media.MediaHelper;
import app.song.AlbumArt;

import com.mellavo.melodymusicplayer.R;

import java.util.ArrayList;

public class AlbumsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bitmap bitmap;
        ContentResolver contentResolver = requireContext().getContentResolver();
        int[] wallpaperArray = MediaHelper.wallpapers;
        ArrayList<AlbumArt> allAlbums = new ArrayList<>();
        // A null selection and sort order return every album in the provider's default order.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.NUMBER_OF_SONGS}, null, null, null);
        // A null cursor or zero rows leaves the list empty, which later shows the no-albums
        // layout.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
                String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                String albumArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
                // decodeFile gives null when the path is null or unreadable, so an AlbumArt can
                // carry a null bitmap.
                bitmap = BitmapFactory.decodeFile(path);
                // The count is read as text and parsed, so a non-numeric value throws
                // NumberFormatException.
                int totalSongs = Integer.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS)));
                allAlbums.add(new AlbumArt(albumId, albumName, albumArtist, totalSongs, bitmap, MediaHelper.randomAlbumWallpaper()));
            } while (cursor.moveToNext());
        }
        // Closing happens after the loop and also when the cursor had no rows.
        if (cursor != null) cursor.close();

        View view = inflater.inflate(R.layout.fragment_album, container, false);
        RecyclerView albumRecyclerview = view.findViewById(R.id.albums_recyclerview);
        albumRecyclerview.setAdapter(new AlbumAdapter(getActivity(), allAlbums));
        albumRecyclerview.setHasFixedSize(true);
        albumRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Up to 100 off-screen album views are kept without rebinding.
        albumRecyclerview.setItemViewCacheSize(100);
        if (allAlbums.isEmpty()) {
            LinearLayout layoutNoAlbum = view.findViewById(R.id.layout_no_albums);
            layoutNoAlbum.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
