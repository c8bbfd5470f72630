// Stand-in for the Play Store library's activity that shows the review dialog. This device has no
// Play Store, so no review flow starts it, and a(Context) has nothing to prepare.
package com.google.android.play.core.common;

import android.app.Activity;
import android.content.Context;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static void a(Context context) {
    }
}
