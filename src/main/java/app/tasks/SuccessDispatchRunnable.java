/*
 * Passes a successful task's result to the wrapped success callback, under the listener's lock.
 */
package app.tasks;

public final class SuccessDispatchRunnable implements Runnable {

    public final SuccessTaskListener listener;
    public final Task task;

    @Override
    public final void run() {
        synchronized(this.listener.lock) {
            if(this.listener.successListener != null) {
                // SuccessTaskListener schedules this only for successful tasks, so getResult
                // returns the result instead of throwing.
                this.listener.successListener.onSuccess(this.task.getResult());
            }

        }
    }

    public SuccessDispatchRunnable(final SuccessTaskListener listener, final Task task) {
        this.listener = listener;
        this.task = task;
    }

}
