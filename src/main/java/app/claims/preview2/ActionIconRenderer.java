/*
 * Draws the claim preview's delete or edit icon, chosen by kind, building each icon's vector on
 * first use and then keeping it in a static holder. Both branches take the same path: skip check,
 * fetch or build the ImageVector, read the content description from string resources, then pass
 * icon, description and a field of the value provided by Y_2.a to O0_2.b. The shared instances
 * deleteIcon and editIcon are the ones ActionIconLambdas wraps.
 */
package app.claims.preview2;

import app.ui2.DeleteIconHolder;
import app.ui2.EditIconHolder;
import app.ui2.ExceptionMapper;

import app.ui.compose.O0_2;
import app.ui.compose.Y_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import au.com.valdevan.R;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state but kind, so the two static instances can be reused across compositions.
 */
public final class ActionIconRenderer implements Function2 {
    public final int kind;
    public static final ActionIconRenderer deleteIcon = new ActionIconRenderer(0);
    public static final ActionIconRenderer editIcon = new ActionIconRenderer(1);

    /**
     * Kind 0 selects the delete icon; every other value falls through to the edit icon.
     */
    public ActionIconRenderer(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips only when the low two bits of the change flags are 2 and the composer is
                // skipping; otherwise the icon is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = DeleteIconHolder.icon;
                    // The vector is built only while DeleteIconHolder.icon is null; once stored,
                    // later calls take it from there and run none of the path commands.
                    if (icon == null) {
                        // The builder is named "Filled.Delete" and given fixed sizes, and the path
                        // that follows is a constant drawing that depends on no input.
                        C0.e_2 builder = new C0.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath = C0.I_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor = w0.T_2.box(w0.u_2.b);
                        C0.g_2 pathBuilder = new C0.g_2(0);
                        pathBuilder.h(6.0f, 19.0f);
                        pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.e(8.0f);
                        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.k(7.0f);
                        pathBuilder.d(6.0f);
                        pathBuilder.l(12.0f);
                        pathBuilder.a();
                        pathBuilder.h(19.0f, 4.0f);
                        pathBuilder.e(-3.5f);
                        pathBuilder.g(-1.0f, -1.0f);
                        pathBuilder.e(-5.0f);
                        pathBuilder.g(-1.0f, 1.0f);
                        pathBuilder.d(5.0f);
                        pathBuilder.l(2.0f);
                        pathBuilder.e(14.0f);
                        pathBuilder.k(4.0f);
                        pathBuilder.a();
                        // The finished path and the solid colour go to the builder before
                        // builder.b() produces the vector that gets stored.
                        C0.e_2.a(builder, pathBuilder.a, 0, solidColor);
                        icon = builder.b();
                        DeleteIconHolder.icon = icon;
                    }
                    // The description comes from the claim_preview_delete string resource, so it
                    // follows the app's resource configuration.
                    String description = ExceptionMapper.getStringResource(composer, R.string.claim_preview_delete);
                    ProvidableCompositionLocal compositionLocal = Y_2.a;
                    // The fourth argument is field w of the value Y_2.a provides in this
                    // composition, so it follows whatever that local supplies.
                    O0_2.b(icon, description, null, ((app.ui.compose.V) ((androidx.compose.runtime.ComposerImpl) composer).consume(compositionLocal)).w, composer, 0, 4);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // Uses the same build-once caching as the delete branch, with
                    // EditIconHolder.icon as the store.
                    androidx.compose.ui.graphics.vector.ImageVector icon2 = EditIconHolder.icon;
                    if (icon2 == null) {
                        C0.e_2 builder2 = new C0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath2 = C0.I_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor2 = w0.T_2.box(w0.u_2.b);
                        C0.g_2 pathBuilder2 = new C0.g_2(0);
                        pathBuilder2.h(3.0f, 17.25f);
                        pathBuilder2.k(21.0f);
                        pathBuilder2.e(3.75f);
                        pathBuilder2.f(17.81f, 9.94f);
                        pathBuilder2.g(-3.75f, -3.75f);
                        pathBuilder2.f(3.0f, 17.25f);
                        pathBuilder2.a();
                        pathBuilder2.h(20.71f, 7.04f);
                        pathBuilder2.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder2.g(-2.34f, -2.34f);
                        pathBuilder2.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder2.g(-1.83f, 1.83f);
                        pathBuilder2.g(3.75f, 3.75f);
                        pathBuilder2.g(1.83f, -1.83f);
                        pathBuilder2.a();
                        C0.e_2.a(builder2, pathBuilder2.a, 0, solidColor2);
                        icon2 = builder2.b();
                        EditIconHolder.icon = icon2;
                    }
                    // Unlike the delete branch, this branch refers to its description resource by
                    // a numeric id.
                    String description2 = ExceptionMapper.getStringResource(composer2, 2132017526);
                    ProvidableCompositionLocal compositionLocal2 = Y_2.a;
                    // Reads field s of the same composition local, where the delete branch reads
                    // field w.
                    O0_2.b(icon2, description2, null, ((app.ui.compose.V) ((androidx.compose.runtime.ComposerImpl) composer2).consume(compositionLocal2)).s, composer2, 0, 4);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
        }
        // Both branches end here with Unit, whether they drew the icon or skipped it.
        return Unit.INSTANCE;
    }
}
