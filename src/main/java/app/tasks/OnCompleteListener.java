/*
 * A callback that receives a Task once it has completed.
 */
package app.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(final Task<ResultT> task);

}
