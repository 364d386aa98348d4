// Photo-movie engine replacement (stubs/): a photo read from a file.
package d.h.a.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class e_2 extends b_2 {
    private final String path;
    private Bitmap bitmap;

    public e_2(Context context, String path, int state) {
        this.path = path;
    }

    @Override
    public boolean load() {
        if (bitmap == null) bitmap = BitmapFactory.decodeFile(path);
        return bitmap != null;
    }

    @Override
    public String toString() {
        return path;
    }
}
