// Stand-in for the ads SDK's logger: writes to the Android log.
package c.c.b.a.a.v;

import android.util.Log;

public final class a_2 {
    public static final String TAG = "Ads";

    public static void m3(String message) {
        Log.i(TAG, message);
    }

    public static void H3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void s3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
