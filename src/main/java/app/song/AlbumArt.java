package app.song;

import android.graphics.Bitmap;

/**
 * Plain mutable holder for one album's name, cover bitmap, position and count.
 */
public class AlbumArt {
    public String name; // name of the album
    public int position ;
    public Bitmap image ; // cover album art
    public int count ;

    public AlbumArt(long id, String name, String songPath, int position, Bitmap image, int count) {
        // id and songPath are not stored
        this.name = name;
        this.position = position;
        this.image = image;
        this.count = count;
    }
}
