// Photo-movie engine stand-in (stubs/): the renderer that would draw into a GLTextureView; it draws nothing.
package d.h.a.l;

import com.hw.photomovie.render.GLTextureView;

public class c_2 extends b_2 {
    public c_2(GLTextureView view) {
    }
}
