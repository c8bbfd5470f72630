/*
 * Stores the result of a completed task as the main activity's review info, reaching the activity
 * through the listener's holder. Runs on the listener's executor while holding the listener lock.
 */
package app.tasks;

import app.ui.listeners.MainActivityHolder;
import com.google.android.play.core.review.ReviewInfo;
import com.mellavo.melodymusicplayer.activities.MainActivity;

import java.util.Objects;

public final class ReviewDispatchRunnable implements Runnable {

    public final ReviewTaskListener listener;
    public final Task task;

    @Override
    public final void run() {
        synchronized(this.listener.lock) {
            MainActivityHolder target = this.listener.target;
            if(target != null) {
                MainActivity activity = target.activity;
                // Throws NullPointerException if the holder has no activity, even though the
                // holder itself was present.
                Objects.requireNonNull(activity);
                // getResult would throw TaskExecutionException on a failed task, so failure leaves
                // reviewInfo unchanged.
                if(this.task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) this.task.getResult();
                }
            }

        }
    }

    public ReviewDispatchRunnable(final ReviewTaskListener listener, final Task task) {
        this.listener = listener;
        this.task = task;
    }

}
