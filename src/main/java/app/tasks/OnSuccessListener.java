/*
 * A callback that receives the result of a successful task.
 */
package app.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(final ResultT result);

}
