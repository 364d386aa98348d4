// Stand-in (stubs/) for the photo-movie engine's OpenGL view: a plain view that the renderer would draw into.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the library's GLTextureView, which is a TextureView with its own GL
 * thread.
 */
public class GLTextureView extends View {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
