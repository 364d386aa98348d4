// Photo-movie engine replacement (stubs/): starts the recording on the recorder's thread once the movie's first
// segment is prepared.
package d.h.a.k;

import android.os.Handler;

public class b_2 implements d.h.a.m.j.a {
    private final c_2 recorder;
    private final Handler handler;
    private final c_2.a listener;

    public b_2(c_2 recorder, d.h.a.m.j segment, Handler handler, c_2.a listener) {
        this.recorder = recorder;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void a(d.h.a.m.j segment, boolean prepared) {
        if (prepared) handler.post(() -> recorder.a(listener));
        else listener.b(false);
    }
}
