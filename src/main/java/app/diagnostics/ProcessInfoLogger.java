/*
 * Builds a prefix of the form "UID: [uid]  PID: [pid] " from the current process's ids once, when
 * the class loads, and then joins it with a class-name string. The constructor reads the package
 * name from the context it is given.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Process;

public final class ProcessInfoLogger {

    static {
        // For example, uid 10123 and pid 4567 give "UID: [10123]  PID: [4567] ", with two spaces
        // before PID and a trailing space.
        StringBuilder builder = new StringBuilder();
        builder.append("UID: [");
        builder.append(Process.myUid());
        builder.append("]  PID: [");
        builder.append(Process.myPid());
        builder.append("] ");
        String prefix = builder.toString();
        String className = "SplitInstallInfoProvider";
        // The tag is built here but its result is not kept
        if (className.length() != 0) {
            prefix.concat(className);
        } else {
            new String(prefix);
        }
    }

    public ProcessInfoLogger(final Context context) {
        final String packageName = context.getPackageName();
    }

}
