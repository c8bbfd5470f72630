// Stand-in for the ads SDK's adapter creator that MainActivity hands to rt's settings (W4).
package c.c.b.a.e.a;

public final class m50 {
}
