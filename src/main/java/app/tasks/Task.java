/*
 * A one-shot result holder: a producer completes it once with either a value or an exception, and
 * registered listeners are then drained through its ListenerQueue. The state fields are guarded by
 * lock, while dispatch always happens after the lock is released. Listeners may be added before or
 * after completion; either way, each fires once the task is complete.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class Task<ResultT> {


    public final Object lock = new Object();

    public final ListenerQueue listenerQueue = new ListenerQueue();

    /**
     * Set once by setResult or setException and never cleared, so a task completes exactly once.
     */
    public boolean complete;
    public Object result;
    public Exception exception;

    public final void setResult(final Object result) {
        synchronized(this.lock) {
            // A second completion, by either method, throws instead of overwriting the first
            // outcome.
            if(this.complete) {
                throw new IllegalStateException("Task is already complete");
            }

            this.complete = true;
            this.result = result;
        }

        // Dispatch runs after the lock is released, so listeners can call getResult or
        // isSuccessful, which take the same lock.
        this.listenerQueue.dispatch(this);
    }

    public final void setException(final Exception e) {
        synchronized(this.lock) {
            if(this.complete) {
                throw new IllegalStateException("Task is already complete");
            }

            this.complete = true;
            this.exception = e;
        }

        this.listenerQueue.dispatch(this);
    }

    /**
     * Returns the stored value, which may be null, when the task succeeded. It wraps a stored
     * exception in TaskExecutionException, and throws IllegalStateException if the task has not
     * completed yet.
     */
    public final Object getResult() {
        synchronized(this.lock) {
            if(this.complete) {
                if(this.exception != null) {
                    throw new TaskExecutionException(this.exception);
                }
                return this.result;
            } else {
                throw new IllegalStateException("Task is not yet complete");
            }
        }
    }

    public final Task addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        this.listenerQueue.addListener(new SuccessTaskListener(executor, listener));
        // A task that has already completed drains the new listener at once, so a late
        // registration is not missed. Before completion, the listener waits for setResult or
        // setException.
        this.dispatchIfComplete();
        return this;
    }

    public final void dispatchIfComplete() {
        synchronized(this.lock) {
            if(!this.complete) {
                return;
            }
        }

        this.listenerQueue.dispatch(this);
    }

    public final boolean isSuccessful() {
        synchronized(this.lock) {
            // False both before completion and after a failure, so callers cannot tell "pending"
            // from "failed" with this alone.
            return this.complete && this.exception == null;
        }
    }

}
