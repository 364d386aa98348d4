// Stand-in (stubs/) for the AdMob SDK: no ad ever loads.
package d.f.b.a.a;

/** An ad request; n names who asks. */
public class e_2 {
    public String n;

    public static class a {
        public final e_2 a = new e_2();

        public e_2 a() {
            return a;
        }
    }
}
