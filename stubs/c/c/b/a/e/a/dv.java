// Stand-in for the ads SDK's flag list: i3 is the "initialisation available" flag, on for this
// device; a(Context) has nothing to load, the flags keep the values given here.
package c.c.b.a.e.a;

import android.content.Context;

public final class dv {
    public static final vu<Boolean> i3 = new vu<>("initialization", Boolean.TRUE);

    public static void a(Context context) {
    }
}
