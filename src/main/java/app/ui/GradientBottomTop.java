/*
 * Holds one shared GradientOrientation that pairs 0 with GradientDrawable's BOTTOM_TOP
 * orientation.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientBottomTop extends GradientOrientation {
    public static final GradientBottomTop bottomTop = new GradientBottomTop(0, GradientDrawable.Orientation.BOTTOM_TOP);

    public GradientBottomTop(int i, Object obj) {
        super(i, obj);
    }
}
