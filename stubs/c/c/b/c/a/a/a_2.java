// Stand-in for the Play Store library's app update info: o() is the update availability (1 none,
// 2 available, 3 in progress); j(options) would be the intent that starts that kind of update; with
// no Play Store there is none.
package c.c.b.c.a.a;

import android.app.PendingIntent;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final int availability;

    public a_2(int availability) {
        this.availability = availability;
    }

    public int o() {
        return availability;
    }

    public PendingIntent j(c_2 options) {
        return null;
    }
}
