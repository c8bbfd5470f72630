// Stand-in for the ads SDK's object wrapper, as passed to rt's settings S2.
package c.c.b.a.c;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
