// Stand-in for the Play Store library's error that a review request fails with when there is no
// Play Store.
package c.c.b.c.a.g;

public final class e extends Exception {
    public e() {
        super("No Play Store on this device");
    }
}
