package app.tasks;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The one-shot Task that the review and update checks complete (job 18 rests on it). */
public class TaskTest {

    /** A task completes once; a second completion throws and keeps the first result. */
    @Test
    public void completesOnce() {
        Task<String> task = new TaskCompletionSource<String>().task;
        assertThrows(IllegalStateException.class, task::getResult);
        task.setResult("info");
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertTrue(task.isSuccessful());
        assertEquals("info", task.getResult());
    }

    /** Success listeners fire once, also when added after completion; failure listeners only on failure. */
    @Test
    public void dispatchesToTheMatchingListeners() {
        Executor direct = new DirectExecutor();
        List<Object> seen = new ArrayList<>();
        Task<String> succeeded = new Task<>();
        succeeded.addOnSuccessListener(direct, seen::add);
        succeeded.listenerQueue.addListener(new FailureTaskListener<>(direct, seen::add));
        succeeded.setResult("first");
        succeeded.addOnSuccessListener(direct, seen::add);
        succeeded.dispatchIfComplete();
        assertEquals(List.of("first", "first"), seen);

        seen.clear();
        Exception error = new Exception("no Play Store");
        Task<String> failed = new Task<>();
        failed.addOnSuccessListener(direct, seen::add);
        failed.listenerQueue.addListener(new FailureTaskListener<>(direct, seen::add));
        failed.setException(error);
        assertEquals(List.of(error), seen);
        assertFalse(failed.isSuccessful());
        assertSame(error, assertThrows(TaskExecutionException.class, failed::getResult).getCause());
    }
}
