/*
 * On click, opens a bottom sheet listing every playlist read from the content resolver. Tapping a
 * row goes to PlaylistPickCallback, which adds the checked songs to that playlist and closes the
 * sheet.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PlaylistBottomSheetAdapter;
import app.media.MediaHelper;
import app.media.Playlist;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class AddToPlaylistClickListener implements View.OnClickListener {

    public final SelectionActivity activity;

    @Override
    public final void onClick(final View v) {
        // Throws NullPointerException before any dialog is built if the listener holds no
        // activity.
        Objects.requireNonNull(this.activity);
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
        dialog.setContentView(R.layout.layout_playlist_bottomsheet);
        // Initializing Adapter elements
        ArrayList<Playlist> listPlaylists = new ArrayList<>(MediaHelper.getAllPlaylists(this.activity.getContentResolver()));
        // binding instances
        RecyclerView recyclerView = dialog.findViewById(R.id.playlist_recyclerview_bottomsheet);
        // The list only scrolls and does not resize with its content, so a fixed size lets
        // RecyclerView skip relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        PlaylistBottomSheetAdapter adapter = new PlaylistBottomSheetAdapter(this.activity, listPlaylists);
        // The callback gets the dialog so it can dismiss the sheet after adding the songs.
        adapter.listener = new PlaylistPickCallback(this.activity, dialog);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        dialog.show();
    }

    public AddToPlaylistClickListener(final SelectionActivity activity) {
        this.activity = activity;
    }

}
