// Stand-in for the Play Store library's review service: a is the binding to the Play Store's review
// service, null here as this device has no Play Store; b is the package asking; c_4 its logger.
package c.c.b.c.a.g;

import android.content.Context;

public final class h {
    public static final c.c.b.c.a.e.f c_4 = new c.c.b.c.a.e.f("ReviewService");

    public final Binding a;
    public final String b;

    public h(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }

    public interface Binding {
        void a(f request);
    }
}
