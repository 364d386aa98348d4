// Photo-movie engine replacement (stubs/): the player's clock, and the listener that hears the player.
package d.h.a.n;

public abstract class a {
    public abstract void start();

    public abstract void stop();

    /** Hears the movie: o the time in ms as it plays, c when it starts. */
    public interface a_2 {
        void o(int ms);

        void g();

        void q();

        void c();

        void r();
    }
}
