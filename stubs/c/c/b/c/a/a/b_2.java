// Stand-in for the Play Store library's update manager. This device has no Play Store, so no update
// is known: a() completes at once with an info saying "no update available", and b() can start no
// update flow.
package c.c.b.c.a.a;

import android.app.Activity;
import android.content.Context;

import app.tasks.Task;

public final class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public Task<a_2> a() {
        Task<a_2> task = new Task<>();
        task.setResult(new a_2(a_2.UPDATE_NOT_AVAILABLE));
        return task;
    }

    public boolean b(a_2 info, Activity activity, c_2 options) {
        return false;
    }
}
