// Stand-in (stubs/) for the AdMob SDK: no ad ever loads.
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial ad. */
public class k {
    /** AdMob's code for a request that no ad filled. */
    private static final int NO_FILL = 3;
    private c_2 listener;

    public k(Context context) {
    }

    public void d(String adUnitId) {
    }

    /** Never loads: the listener, set now or right after, hears that no ad was filled. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.c(NO_FILL);
        });
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
