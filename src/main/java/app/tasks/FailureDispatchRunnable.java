/*
 * Delivers a failed task's exception to the wrapped failure callback, on whatever thread the
 * listener's executor picks.
 */
package app.tasks;

public final class FailureDispatchRunnable implements Runnable {

    public final FailureTaskListener listener;
    public final Task task;

    @Override
    public final void run() {
        // The listener lock is taken first and the task lock second, inside it. Only the exception
        // read happens under the task lock, so onFailure runs without holding it.
        synchronized(this.listener.lock) {
            OnFailureListener failureListener = this.listener.failureListener;
            if(failureListener != null) {
                Exception exception;
                synchronized(this.task.lock) {
                    exception = this.task.exception;
                }
                failureListener.onFailure(exception);
            }

        }
    }

    public FailureDispatchRunnable(final FailureTaskListener listener, final Task task) {
        this.listener = listener;
        this.task = task;
    }

}
