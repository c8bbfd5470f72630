// Stand-in for the Play Store library's receiver of the review dialog's end: completes the task.
package c.c.b.c.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.tasks.TaskCompletionSource;

public final class b_2 extends ResultReceiver {
    public final TaskCompletionSource<Void> task;

    public b_2(Handler handler, TaskCompletionSource<Void> task) {
        super(handler);
        this.task = task;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        task.task.setResult(null);
    }
}
