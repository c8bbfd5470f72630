// Stand-in for the ads SDK's error passed to y.b_2.a when an interstitial fails to load.
package c.c.b.a.a;

public class l {
}
