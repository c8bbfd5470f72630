// Stand-in for the ads SDK's native ad as the binders see it: body a(), call to action b(), and the
// c_3 listener a native load delivers it to.
package c.c.b.a.a.a0;

public abstract class c_2 {
    public abstract String a();

    public abstract String b();

    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
