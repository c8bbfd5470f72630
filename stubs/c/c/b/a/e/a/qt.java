// Stand-in for the ads SDK's "initialisation unavailable" status that MainActivity stores in rt.g.
package c.c.b.a.e.a;

public final class qt {
    public final rt manager;

    public qt(rt manager) {
        this.manager = manager;
    }
}
