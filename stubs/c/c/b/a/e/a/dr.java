// Stand-in for the ads SDK's flag reader: dr.d.c.a(flag) gives a vu flag's value.
package c.c.b.a.e.a;

public final class dr {
    public static final dr d = new dr();

    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(vu<T> flag) {
            return flag.value;
        }
    }
}
