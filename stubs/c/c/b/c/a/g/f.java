// Stand-in for the Play Store library's review-info request handed to the review service's binding,
// with the completion sources it completes.
package c.c.b.c.a.g;

import app.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public final class f {
    public final h service;
    public final TaskCompletionSource<ReviewInfo> source, result;

    public f(h service, TaskCompletionSource<ReviewInfo> source, TaskCompletionSource<ReviewInfo> result) {
        this.service = service;
        this.source = source;
        this.result = result;
    }
}
