// Stand-in for the ads SDK's error passed to FullScreenContentCallback when a loaded ad fails to
// show.
package com.google.android.gms.ads;

public class AdError {
}
