/*
 * Holds one shared GradientOrientation that pairs 0 with GradientDrawable's RIGHT_LEFT
 * orientation.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientRightLeft extends GradientOrientation {
    public static final GradientRightLeft rightLeft = new GradientRightLeft(0, GradientDrawable.Orientation.RIGHT_LEFT);

    public GradientRightLeft(int i, Object obj) {
        super(i, obj);
    }
}
