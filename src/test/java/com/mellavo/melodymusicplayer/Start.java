package com.mellavo.melodymusicplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.melodymusicplayer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as the host: a few songs in the media-store stand-in, storage
 * granted, MainActivity launched. Prints what the Songs tab shows and saves target/start.png.
 * Run: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // install has to come first, because add inserts through the "media" authority that
        // install registers.
        Songs.install();
        Songs.add("Morning Light", "Ana Reyes", "First Hours", 185);
        Songs.add("Blue River", "The Lanterns", "Waterways", 242);
        Songs.add("City at Night", "Nomad Nine", "Neon", 201);
        Songs.add("Autumn Road", "Ana Reyes", "First Hours", 158);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs anything posted to the main thread during setup, so the list is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView songs = activity.findViewById(R.id.songs_recyclerview);
        System.out.println("Songs tab:");
        // getChildCount counts only the rows laid out on screen, not every song in the adapter.
        for (int i = 0; i < songs.getChildCount(); i++) {
            TextView title = songs.getChildAt(i).findViewById(R.id.song_title_name);
            TextView artist = songs.getChildAt(i).findViewById(R.id.song_artist_name);
            System.out.println("  " + title.getText() + " - " + artist.getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is 720 by 1280 pixels on a 360dp
        // by 640dp screen at 2x density.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
