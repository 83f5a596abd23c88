/*
 * Builds the property array once at class load, for the drawableId and imageVectorName extension
 * properties on SemanticsPropertyReceiver, and creates a key named DrawableId.
 */
package image.sizing;

import V0.t_2;

import app.dispatch.BundleArgs;

import ld.I_2;
import ld.J_2;
import ld.w_2;

import kotlin.reflect.KProperty;

public abstract class DrawableSemantics {
    public static final KProperty[] properties;
    public static final t_2 drawableIdKey;

    static {
        w_2 drawableIdReference = new w_2(DrawableSemantics.class, "drawableId",
                "getDrawableId(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)I", 1);
        J_2 factory = I_2.a;
        // Index 0 holds drawableId and index 1 holds imageVectorName; both come from the same
        // factory.
        properties = new KProperty[]{factory.e(drawableIdReference),
                BundleArgs.property1(DrawableSemantics.class, "imageVectorName",
                "getImageVectorName(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;", 1,
                factory)};
        drawableIdKey = new t_2("DrawableId");
    }
}
