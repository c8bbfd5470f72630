// Stand-in for the ads SDK's full-screen callback of an interstitial: a() closed, b() failed to show,
// c() shown.
package c.c.b.a.a;

public abstract class k {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
