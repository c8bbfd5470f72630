// Stand-in for the ads SDK's interstitial load callback: a() load failed, b() the loaded a_2 ad.
package c.c.b.a.a.y;

public abstract class b_2 {
    public abstract void a(c.c.b.a.a.l error);

    public abstract void b(Object ad);
}
