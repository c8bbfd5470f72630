package app.media;

/**
 * Both methods may go unused: every caller shown checks for a null callback first.
 */
public interface SongActionCallback {
    void onSongRemoved();   // called after a song is removed from the list
    void onSongUpdated();   // called after the song info is edited
}
