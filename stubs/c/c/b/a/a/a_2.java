// Stand-in for the ads SDK's error passed to k.b when a loaded ad fails to show.
package c.c.b.a.a;

public class a_2 {
}
