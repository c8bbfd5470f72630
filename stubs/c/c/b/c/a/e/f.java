// Stand-in for the Play Store library's logger: b(priority, format, args) writes to the Android log.
package c.c.b.c.a.e;

import android.util.Log;

public final class f {
    public final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
