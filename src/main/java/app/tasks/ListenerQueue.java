/*
 * Holds the completion listeners waiting on a Task and drains them in order, one call each. All
 * access to the queue and the dispatching flag goes through the lock, while each listener runs
 * outside it.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<ResultT> {

    public final Object lock = new Object();
    /**
     * True while one thread is draining, so a second dispatch returns at once. Listeners it would
     * have run are still picked up, because the running loop polls until the queue is empty.
     */
    public boolean dispatching;
    public Queue<OnCompleteListener<ResultT>> listeners;

    public final void addListener(final OnCompleteListener<ResultT> listener) {
        synchronized(this.lock) {
            if(this.listeners == null) {
                // The queue is created on first add, so dispatch before any add finds null and
                // returns.
                this.listeners = new ArrayDeque<OnCompleteListener<ResultT>>();
            }

            this.listeners.add(listener);
        }
    }

    public final void dispatch(final Task<ResultT> task) {
        synchronized(this.lock) {
            if(this.listeners != null) {
                if(!this.dispatching){
                    this.dispatching = true;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        while(true) {
            OnCompleteListener<ResultT> listener;
            synchronized(this.lock) {
                // poll removes the listener, so each one fires at most once even if dispatch is
                // called again later.
                listener = this.listeners.poll();
                if(listener == null) {
                    this.dispatching = false;
                    return;
                }
            }

            // The call happens outside the lock, so a listener on this thread or another can add
            // listeners without waiting for the drain to finish.
            listener.onComplete(task);
        }
    }

}
