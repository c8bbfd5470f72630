// Stand-in for the ads SDK's per-process settings manager that MainActivity initialises: the lock b,
// the started/done flags d and e, the settings c_4 made by c(Context), the version b() and the
// status g. On this device nothing is fetched: the settings calls have nothing to set up.
package c.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

public final class rt {
    public static final String VERSION = "0.0.0";
    public static rt instance;

    public final Object b = new Object();
    public boolean d, e;
    public Settings c_4;
    public qt g;

    public static synchronized rt a() {
        if (instance == null) {
            instance = new rt();
        }
        return instance;
    }

    public void c(Context context) {
        if (c_4 == null) {
            c_4 = new Settings();
        }
    }

    public String b() {
        return VERSION;
    }

    public static final class Settings {
        public m50 adapterCreator;
        public boolean initialized;

        public void W4(m50 creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void b() throws RemoteException {
            initialized = true;
        }

        public void S2(String adUnitId, c.c.b.a.c.b_2<?> wrapper) throws RemoteException {
        }
    }
}
