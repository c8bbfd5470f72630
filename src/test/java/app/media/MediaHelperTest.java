package app.media;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The player's elapsed and total times (job 4) rest on formatDuration. */
public class MediaHelperTest {

    /** Minutes with two-digit seconds; the hours field only from one hour on. */
    @Test
    public void formatsDurations() {
        assertEquals("0:00", MediaHelper.formatDuration(0));
        assertEquals("3:05", MediaHelper.formatDuration(185));
        assertEquals("1:10:05", MediaHelper.formatDuration(4205));
    }
}
