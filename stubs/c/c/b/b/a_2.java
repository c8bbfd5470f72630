// Stand-in for the Play Store library's shared pieces: the update component a (made once per
// process), the check r that a module is set, and b(Exception), a task failed with it.
package c.c.b.b;

import app.tasks.Task;
import c.c.b.c.a.a.t;

public final class a_2 {
    public static t a;

    public static <T> void r(T module, Class<T> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <ResultT> Task<ResultT> b(Exception e) {
        Task<ResultT> task = new Task<>();
        task.setException(e);
        return task;
    }
}
