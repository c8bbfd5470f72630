/*
 * Takes the playlist name picked in the playlist sheet and adds the song's id to that playlist
 * through MediaHelper. It then closes the sheet and shows "added to" followed by the name.
 */
package app.media;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.PlaylistBottomSheetAdapter;

import app.song.Song;

public final class PlaylistAddListener implements PlaylistBottomSheetAdapter.PlaylistSelectListener {
    
    public final Context context ;
    public final Song song ;
    public final BottomSheetDialog dialog ;

    public PlaylistAddListener(Context context, Song song, BottomSheetDialog dialog) {
        this.context =context ;
        this.song = song;
        this.dialog = dialog ;
    }

    @Override
    public void onPlaylistSelected(String name) {
         // song.id must parse as a long; "42" gives 42L, and a non-numeric id throws before
         // anything is added or dismissed.
         MediaHelper.addToPlaylist(context.getContentResolver(),name,Long.parseLong(song.id));
         dialog.dismiss();
         // The cast requires context to be an Activity.
         MediaHelper.showToast("added to ".concat(name), (Activity) context);
    }
}
