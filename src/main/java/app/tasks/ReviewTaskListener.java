/*
 * Bridges task completion to the review-info handoff. Unlike the success and failure listeners, it
 * schedules a ReviewDispatchRunnable on every completion and leaves the success check to that
 * runnable.
 */
package app.tasks;

import app.ui.listeners.MainActivityHolder;

import java.util.concurrent.Executor;

public final class ReviewTaskListener<ResultT> implements OnCompleteListener<ResultT> {

    public final Object lock = new Object();
    public final Executor executor;
    public final MainActivityHolder target;

    @Override
    public final void onComplete(final Task<ResultT> task) {
        synchronized(this.lock) {
            // A null holder makes completion a no-op, and nothing is scheduled.
            if(target == null) {
                return;
            }
        }

        this.executor.execute(new ReviewDispatchRunnable(this, task));
    }

    public ReviewTaskListener(final Executor executor, final MainActivityHolder target) {
        this.executor = executor;
        this.target = target;
    }

}
