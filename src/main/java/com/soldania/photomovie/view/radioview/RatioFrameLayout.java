/*
 * Shapes itself to the ratio given to setRatio; with a null mode it measures like a plain
 * FrameLayout.
 */
package com.soldania.photomovie.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.photo.movie.view.ratio.RatioMode;

/** A FrameLayout that takes the shape of a width:height ratio. */
public class RatioFrameLayout extends FrameLayout {
    private RatioMode mode;
    private float ratioWidth;
    private float ratioHeight;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(RatioMode mode, float width, float height) {
        this.mode = mode;
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mode == RatioMode.FIT) {
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);
            // Compares the space's shape with the ratio by cross-multiplying: for a 1080x1920
            // space and 16:9, 9720 <= 30720, so height becomes round(1080*9/16) = 608.
            if (width * ratioHeight <= height * ratioWidth) {
                height = Math.round(width * ratioHeight / ratioWidth);
            } else {
                // Here the ratio is too tall for the space: a 1920x1080 space with 9:16 gives
                // width round(1080*9/16) = 608.
                width = Math.round(height * ratioWidth / ratioHeight);
            }
            // EXACTLY makes FrameLayout and its children take the computed box.
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
