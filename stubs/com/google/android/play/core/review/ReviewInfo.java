// Stand-in for the Play Store library's review info: a() is the intent that confirms the review.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    public final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    public PendingIntent a() {
        return confirmationIntent;
    }
}
