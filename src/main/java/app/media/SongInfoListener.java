/*
 * Opens an info sheet for a song in place of its options sheet. Title, artist and album go into
 * editable fields, while duration, size and path are shown as text. The save button gets a
 * SaveSongInfoListener wired to those fields and to the same song, file and callback. The cancel
 * button just closes the info sheet.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mellavo.melodymusicplayer.R;

import java.io.File;
import java.util.Locale;

import app.song.Song;

public final class SongInfoListener implements View.OnClickListener {

    public final Context context ;
    public final File file ;
    public final Song song ;
    public final SongActionCallback callback ;
    public final BottomSheetDialog dialog ;

    public SongInfoListener(Context context, File file, Song song, SongActionCallback callback, BottomSheetDialog dialog) {
        this.context = context;
        this.file = file;
        this.song = song;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final BottomSheetDialog songInfoDialog = new BottomSheetDialog(context);
        songInfoDialog.setContentView(R.layout.layout_info_song_bottomsheet);
        final EditText songTitleInfo = songInfoDialog.findViewById(R.id.song_title_info);
        final EditText songArtistInfo = songInfoDialog.findViewById(R.id.song_artist_info);
        final EditText songAlbumInfo = songInfoDialog.findViewById(R.id.song_album_info);
        final TextView songDurationInfo = songInfoDialog.findViewById(R.id.song_duration_info);
        final TextView songSizeInfo = songInfoDialog.findViewById(R.id.song_size_info);
        final TextView songLocationInfo = songInfoDialog.findViewById(R.id.song_location_info);
        TextView cancelSongInfo = songInfoDialog.findViewById(R.id.textView_cancel_info_song);
        TextView saveSongInfo = songInfoDialog.findViewById(R.id.textView_save_info_song);
        // Size in units of 1,048,576 bytes with two decimals in the device locale, e.g. 5,242,880
        // bytes gives "5.00 Mb"; a missing file has length 0 and shows "0.00 Mb".
        String songSize = String.format(Locale.getDefault(), "%.2f Mb", file.length() / 1048576.00);
        songTitleInfo.setText(song.title);
        songArtistInfo.setText(song.artist);
        songAlbumInfo.setText(song.album);
        // The duration string is treated as milliseconds, e.g. "215000" / 1000 = 215 seconds
        // passed to formatDuration; a non-numeric duration throws, while null becomes "0" through
        // getDuration.
        songDurationInfo.setText(MediaHelper.formatDuration(Integer.parseInt(song.getDuration()) / 1000));
        songSizeInfo.setText(songSize);
        songLocationInfo.setText(file.getPath());

        cancelSongInfo.setOnClickListener(new DialogDismissListener(songInfoDialog));
        // The save listener reads the EditTexts at click time, so edits made in this sheet are
        // what get saved.
        saveSongInfo.setOnClickListener(new SaveSongInfoListener(songTitleInfo, songArtistInfo, songAlbumInfo, song, file, context, callback, songInfoDialog));
        dialog.dismiss();
        songInfoDialog.show();
    }
}
