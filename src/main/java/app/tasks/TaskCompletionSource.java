package app.tasks;

/**
 * Owns one Task; whoever holds this source completes the task through setResult or setException.
 */
public final class TaskCompletionSource<ResultT> {

    public final Task<ResultT> task = new Task<>();

}
