/*
 * Shares a song through the system chooser as an audio stream. It sends the song's MediaStore
 * content URI, not a file path. The options sheet is closed before the chooser opens.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.song.Song;

public final class ShareSongListener implements View.OnClickListener {
    
    public final Song song ;
    public final BottomSheetDialog dialog ;
    public final Context context ;

    public ShareSongListener(Song song, BottomSheetDialog dialog, Context context) {
        this.song = song;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // song.id must parse as a long, e.g. "42" appends /42; a non-numeric id throws before the
        // sheet is dismissed.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(song.id));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        dialog.dismiss();
        context.startActivity(Intent.createChooser(intent, "Share using..."));
    }
}
