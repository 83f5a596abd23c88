/*
 * Holds one shared GradientOrientation that pairs 0 with GradientDrawable's TOP_BOTTOM
 * orientation.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientTopBottom extends GradientOrientation {
    public static final GradientTopBottom topBottom = new GradientTopBottom(0, GradientDrawable.Orientation.TOP_BOTTOM);

    public GradientTopBottom(int i, Object obj) {
        super(i, obj);
    }
}
