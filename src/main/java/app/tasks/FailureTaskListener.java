/*
 * Adapts a failure callback to the completion interface. Once a task completes without success, it
 * hands a FailureDispatchRunnable to the given executor, which calls the callback with the task's
 * exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class FailureTaskListener<ResultT> implements OnCompleteListener<ResultT> {

    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener failureListener;

    @Override
    public final void onComplete(final Task<ResultT> task) {
        // Successful completions are ignored here, so this listener reacts only to failure.
        if(!task.isSuccessful()) {
            synchronized(this.lock) {
                if(this.failureListener == null) {
                    return;
                }
            }

            // The executor call happens after the lock is released, so a main-thread executor
            // posts the work and a direct executor runs it right away.
            this.executor.execute(new FailureDispatchRunnable(this, task));
        }

    }

    public FailureTaskListener(final Executor executor, final OnFailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

}
