package app.media;

import java.util.Objects;

/**
 * One playlist's name and cover. Equality and hash use only the name, so contains and indexOf find
 * a playlist by name whatever its imageId.
 */
public class Playlist {
    public String name;
    public int imageId;

    public Playlist(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return Objects.equals(name, ((Playlist) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
