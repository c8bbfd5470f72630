/*
 * Opens a one-count latch when a task either succeeds or fails, so a thread waiting on the latch
 * resumes after the first outcome. Later calls change nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class TaskLatchListener implements OnSuccessListener, OnFailureListener {

    public final CountDownLatch latch = new CountDownLatch(1);

    public TaskLatchListener(final byte[] unused) {
    }

    @Override
    public final void onSuccess(final Object result) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(final Exception exception) {
        this.latch.countDown();
    }

}
