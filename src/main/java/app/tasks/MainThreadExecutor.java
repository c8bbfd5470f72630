/*
 * Posts each runnable to a Handler tied to the main looper, so it runs later on the main thread
 * rather than inline.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(final Runnable runnable) {
        this.handler.post(runnable);
    }

}
