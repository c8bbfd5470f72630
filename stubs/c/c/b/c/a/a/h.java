// Stand-in for the Play Store library's update module: the context the update manager works in.
package c.c.b.c.a.a;

import android.content.Context;

public final class h {
    public final Context context;

    public h(Context context) {
        this.context = context;
    }
}
