/*
 * Holds one shared GradientOrientation that pairs 0 with GradientDrawable's LEFT_RIGHT
 * orientation.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientLeftRight extends GradientOrientation {
    public static final GradientLeftRight leftRight = new GradientLeftRight(0, GradientDrawable.Orientation.LEFT_RIGHT);

    public GradientLeftRight(int i, Object obj) {
        super(i, obj);
    }
}
