package app.song;

import android.graphics.Bitmap;

/**
 * Plain mutable holder for one album's name, cover bitmap, song count and wallpaper.
 */
public class AlbumArt {
    public String name; // name of the album
    public int songCount ;
    public Bitmap image ; // cover album art
    public int wallpaper ;

    public AlbumArt(long id, String name, String artist, int songCount, Bitmap image, int wallpaper) {
        // id and artist are not stored
        this.name = name;
        this.songCount = songCount;
        this.image = image;
        this.wallpaper = wallpaper;
    }
}
