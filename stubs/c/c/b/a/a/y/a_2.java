// Stand-in for the ads SDK's interstitial ad. As on a test device, a load serves one test ad to the
// load callback on the main looper; showing it reports shown, then closed, to its full-screen
// callback. Nothing leaves the machine.
package c.c.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public c.c.b.a.a.k callback;

    public static void a(Context context, String adUnitId, c.c.b.a.a.e request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void b(c.c.b.a.a.k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
