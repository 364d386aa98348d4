// Photo-movie engine replacement (stubs/): a clock that ticks every frame on the main looper and runs its listener b.
package d.h.a.n;

import android.os.Handler;
import android.os.Looper;

public class b_2 extends a implements Runnable {
    private static final int FRAME_MS = 40;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable b;

    public b_2(Runnable listener) {
        b = listener;
    }

    @Override
    public void start() {
        stop();
        handler.post(this);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (b == null) return;
        handler.postDelayed(this, FRAME_MS);
        b.run();
    }
}
