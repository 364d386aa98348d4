// Photo-movie engine stand-in (stubs/): a filter through one of five colour tables (LUTs).
package d.h.a.h;

public class f_2 extends d.h.a.h.a {
    public enum a { A, B, C, D, E }

    private final a table;

    public f_2(a table) {
        this.table = table;
    }

    @Override
    public String toString() {
        return super.toString() + " " + table;
    }
}
