/*
 * Unchecked wrapper that getResult throws to carry a failed task's exception as its cause.
 */
package app.tasks;

public class TaskExecutionException extends TaskRuntimeException {

    public TaskExecutionException(final Throwable cause) {
        super(cause);
    }

}
