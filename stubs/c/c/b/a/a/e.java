// Stand-in for the ads SDK's interstitial ad request, built from its builder a_2. Nothing is sent
// anywhere.
package c.c.b.a.a;

public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
