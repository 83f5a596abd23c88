/*
 * Calls v2_2.a with a remembered click wrapper around $onClick, $modifier, a RoundedCornerShape
 * whose four corners are M.c_2(0), the ButtonColors in $shape, and a G.Z_2 of four zeros. Its
 * content is a SurfaceLabelLambda made from $contentDescription and $color, handed to l0.b_2.b
 * with a fixed key.
 */
package app.ui.cards2;

import app.ui.compose.v2_2;
import app.productinfo.InvokeWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final long $color;
    public final String $contentDescription;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    /**
     * Despite its name this field is a ButtonColors, and it goes into the fifth argument of
     * v2_2.a.
     */
    public final androidx.compose.material3.ButtonColors $shape;

    public SurfaceLambda(Function0 function0, androidx.compose.ui.Modifier modifier, androidx.compose.material3.ButtonColors shape, String str, long color) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$contentDescription = str;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // The int 0 widens to 0.0f, so every spacing and corner value built below is zero.
            float f2 = 0;
            G.Z_2 itemSpacing = new G.Z_2(f2, f2, f2, f2);
            androidx.compose.foundation.shape.RoundedCornerShape defaultShape = M.e_2.a;
            M.c_2 corner = new M.c_2(f2);
            // One M.c_2 instance is shared by all four corners of the shape.
            androidx.compose.foundation.shape.RoundedCornerShape cornerShape = new androidx.compose.foundation.shape.RoundedCornerShape(corner, corner, corner, corner);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(1604783717);
            Function0 function0 = this.$onClick;
            // $onClick is compared through f(). A new InvokeWrapper is built only when f() is true
            // or J() returns androidx.compose.runtime.Composer.Companion.getEmpty().
            boolean changed = composerImpl.changed(function0);
            Object cached = composerImpl.rememberedValue();
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new InvokeWrapper(function0, 18);
                composerImpl.updateRememberedValue(cached);
            }
            // Passing the remembered wrapper rather than $onClick keeps the same callback instance
            // across runs while $onClick stays equal.
            Function0 onClick = (Function0) cached;
            composerImpl.endReplaceGroup();
            androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(-4978775, new SurfaceLabelLambda(this.$contentDescription, this.$color), composerImpl);
            v2_2.a(onClick, this.$modifier, false, cornerShape, this.$shape, null, null, itemSpacing, null, content, composerImpl, 817889280, 356);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
