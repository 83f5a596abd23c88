/*
 * Layout parameters for pager children, holding a child index, decor and needs-measure flags and a
 * weight. Both constructors start weight at 0, one from explicit sizes and one from XML
 * attributes.
 */
package app.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int childIndex;
    public boolean isDecor;
    public boolean needsMeasure;
    public float weight;

    public PagerLayoutParams(int i, int i2) {
        super(i, i2);
        this.weight = 0.0f;
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.weight = 0.0f;
    }
}
