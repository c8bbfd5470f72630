/*
 * Adapts a success callback to the completion interface. On a successful completion it schedules a
 * SuccessDispatchRunnable on the given executor, which delivers the result.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class SuccessTaskListener<ResultT> implements OnCompleteListener<ResultT> {

    public final Object lock = new Object();
    public final Executor executor;
    public final OnSuccessListener<? super ResultT> successListener;

    @Override
    public final void onComplete(final Task<ResultT> task) {
        // Failed completions are ignored, so a task that ends in an exception never reaches the
        // success callback.
        if(task.isSuccessful()) {
            synchronized(this.lock) {
                if(this.successListener == null) {
                    return;
                }
            }

            // Scheduling happens outside the lock, so the executor's threading decides when
            // onSuccess runs.
            this.executor.execute(new SuccessDispatchRunnable(this, task));
        }

    }

    public SuccessTaskListener(final Executor executor, final OnSuccessListener<? super ResultT> successListener) {
        this.executor = executor;
        this.successListener = successListener;
    }

}
