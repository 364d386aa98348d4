// Stand-in (stubs/) for the AdMob SDK: no ad ever loads.
package d.f.b.a.a;

/** Hears the interstitial: c(error code) when it failed to load, g() when it loaded. */
public interface c_2 {
    void c(int errorCode);

    void g();
}
