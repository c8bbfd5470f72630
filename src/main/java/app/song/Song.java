/*
 * Mutable record for one audio track. Path, duration and id are fixed at construction, while
 * title, artist, album, the checked flag and wallpaper can change. Equality and hashing use only
 * the album string.
 */
package app.song;

import java.util.Objects;

// Define song elements  .
public class Song {
    public final String path;
    public String title;
    public String artist;
    public String album;
    public final String duration;
    public final String id;
    public boolean checked ;
    public int wallpaper ;

   public  Song(String path,String title,String artist ,String album ,String duration  , String id ){
        this.path=path;
        this.title=title;
        this.artist=artist;
        this.album=album;
        this.duration =duration;
        this.id=id ;
    }

    public String getDuration() {
        // A null duration is reported as "0", so callers that parse it get 0.
        return duration == null?"0":duration ;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Song song = (Song) obj;
        // Two songs with album "X" compare equal whatever their paths or ids, and two null albums
        // are equal too; hashCode uses the same single field, so the two stay consistent.
        return Objects.equals(album, song.album);
    }

    @Override
    public int hashCode() {
        return Objects.hash(album);
    }

}
