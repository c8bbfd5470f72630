// Stand-in for the ads SDK's feature flag: a named flag with its value on this device.
package c.c.b.a.e.a;

public final class vu<T> {
    public final String name;
    public final T value;

    public vu(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
