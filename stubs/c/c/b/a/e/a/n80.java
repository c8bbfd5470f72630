// Stand-in for the ads SDK's native ad implementation: the test ad a native load serves. a holds
// the headline (b()) and releases the ad (p()); c_4 is the icon, null when the ad has none.
package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class n80 extends NativeAd {
    public final Assets a;
    public final Image c_4;
    public String body, callToAction;

    public n80(String headline, String body, String callToAction) {
        this.a = new Assets(headline);
        this.c_4 = null;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    public final class Assets {
        public String headline;

        Assets(String headline) {
            this.headline = headline;
        }

        public String b() throws RemoteException {
            return headline;
        }

        // Releases the ad: its texts are dropped.
        public void p() throws RemoteException {
            headline = null;
            body = null;
            callToAction = null;
        }
    }

    public static final class Image {
        public Drawable b;
    }
}
