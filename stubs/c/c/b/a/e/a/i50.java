// Stand-in for the ads SDK's per-process set-up that MainActivity makes and runs once (b, a(Context,
// String)); this device has nothing to set up for it.
package c.c.b.a.e.a;

import android.content.Context;

public final class i50 {
    public static i50 b;

    public void a(Context context, String appId) {
    }
}
