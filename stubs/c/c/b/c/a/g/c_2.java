// Stand-in for the Play Store library's review manager: its service a and the main-thread handler b
// that its result receivers report on.
package c.c.b.c.a.g;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public final h a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h service) {
        this.a = service;
    }
}
