/*
 * Six shared function objects, each producing one small UI piece for a composer, chosen by the
 * kind passed to the constructor. Kind 0 returns a G.H_2 built from four zeros. Kinds 1, 2 and 5
 * build an icon vector on first use and cache it in a static field, and kinds 3 and 4 draw icons
 * taken from other holders. Every branch except kind 0 checks the change mask and the composer's
 * skipping state first, and skips to the group end when both allow it.
 */
package app.ui.cards2;

import D8.S6_2;
import D8.X6_2;
import D8.e7_2;
import D8.f7_2;
import D8.k7_2;

import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertIconLambda implements Function2 {

    /**
     * Selects the switch branch in invoke; the six static instances use 0 to 5.
     */
    public final int kind;

   /**
    * kind is the only field, so each of these instances can be shared by any number of call sites.
    */
   public static final AlertIconLambda zeroPadding = new AlertIconLambda(0);
   public static final AlertIconLambda accountCircleIcon = new AlertIconLambda(1);
   public static final AlertIconLambda unfoldMoreIcon = new AlertIconLambda(2);
   public static final AlertIconLambda titleText = new AlertIconLambda(3);
   public static final AlertIconLambda shareLabel = new AlertIconLambda(4);
   public static final AlertIconLambda moreVertIcon = new AlertIconLambda(5);

    public AlertIconLambda(int kind) {
        this.kind = kind;
    }


    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            // Kind 0 reads the change mask but never skips. It returns the G.H_2 object instead of
            // Unit, so callers must treat the result as that value.
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Number) changedValue).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // The replace group wraps only the construction of the value and is closed before
                // returning.
                composerImpl.startReplaceGroup(831913944);
                float zero = 0;
                // All four arguments are zero, so every call yields an equal value, though a new
                // object is made each time.
                G.H_2 padding = new G.H_2(zero, zero, zero, zero);
                composerImpl.endReplaceGroup();
                return padding;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // Example: a mask whose low two bits are 2, together with a skipping composer,
                // goes to skipToGroupEnd. Any other mask, or a composer that is not skipping,
                // draws the icon.
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // The vector is built only while k7_2.a is null and is then stored there, so
                    // later calls reuse the same instance.
                    androidx.compose.ui.graphics.vector.ImageVector icon = k7_2.a;
                    if (icon == null) {
                        // The builder is named Outlined.AccountCircle. Its data is added below in
                        // two separate paths, each with its own fill.
                        C0.e_2 builder = new C0.e_2("Outlined.AccountCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        kotlin.collections.EmptyList pathDefaults = C0.I_2.a;
                        long black = w0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fillColor = w0.T_2.box(black);
                        C0.g_2 path = new C0.g_2(0);
                        path.h(12.0F, 2.0F);
                        path.b(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.j(4.48F, 10.0F, 10.0F, 10.0F);
                        path.j(10.0F, -4.48F, 10.0F, -10.0F);
                        path.i(17.52F, 2.0F, 12.0F, 2.0F);
                        path.a();
                        path.h(7.35F, 18.5F);
                        path.b(8.66F, 17.56F, 10.26F, 17.0F, 12.0F, 17.0F);
                        path.j(3.34F, 0.56F, 4.65F, 1.5F);
                        path.b(15.34F, 19.44F, 13.74F, 20.0F, 12.0F, 20.0F);
                        path.i(8.66F, 19.44F, 7.35F, 18.5F);
                        path.a();
                        path.h(18.14F, 17.12F);
                        path.f(18.14F, 17.12F);
                        path.b(16.45F, 15.8F, 14.32F, 15.0F, 12.0F, 15.0F);
                        path.j(-4.45F, 0.8F, -6.14F, 2.12F);
                        path.g(0.0F, 0.0F);
                        path.b(4.7F, 15.73F, 4.0F, 13.95F, 4.0F, 12.0F);
                        path.c(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
                        path.j(8.0F, 3.58F, 8.0F, 8.0F);
                        path.b(20.0F, 13.95F, 19.3F, 15.73F, 18.14F, 17.12F);
                        path.a();
                        // The first path is added with a fill made from w0.u_2.b; the second path
                        // below gets its own fill instance from the same colour.
                        C0.e_2.a(builder, path.a, 0, fillColor);
                        androidx.compose.ui.graphics.SolidColor secondFillColor = w0.T_2.box(black);
                        C0.g_2 secondPath = new C0.g_2(0);
                        secondPath.h(12.0F, 6.0F);
                        secondPath.c(-1.93F, 0.0F, -3.5F, 1.57F, -3.5F, 3.5F);
                        secondPath.i(10.07F, 13.0F, 12.0F, 13.0F);
                        secondPath.j(3.5F, -1.57F, 3.5F, -3.5F);
                        secondPath.i(13.93F, 6.0F, 12.0F, 6.0F);
                        secondPath.a();
                        secondPath.h(12.0F, 11.0F);
                        secondPath.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        secondPath.i(11.17F, 8.0F, 12.0F, 8.0F);
                        secondPath.j(1.5F, 0.67F, 1.5F, 1.5F);
                        secondPath.i(12.83F, 11.0F, 12.0F, 11.0F);
                        secondPath.a();
                        C0.e_2.a(builder, secondPath.a, 0, secondFillColor);
                        // The finished vector is stored in k7_2.a before it is drawn, so the first
                        // call already fills the cache.
                        icon = builder.b();
                        k7_2.a = icon;
                    }

                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = app.ui.compose.Y_2.a;
                    // The colour comes from the composition local app.ui.compose.Y_2.a, so it
                    // follows whatever value an enclosing provider sets. Its field a is passed to
                    // O0_2.b along with no content description.
                    app.ui.compose.V colors = (app.ui.compose.V) ((androidx.compose.runtime.ComposerImpl) composer).consume(colorSchemeLocal);
                    app.ui.compose.O0_2.b(icon, null, null, colors.a, composer, 48, 4);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // The size comes from a0.z_2.f applied to androidx.compose.ui.Modifier.Companion, while the other icon
                    // branches pass no modifier.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.f);
                    // Cached in f7_2.a in the same way as the other icons that are built on first
                    // use.
                    androidx.compose.ui.graphics.vector.ImageVector icon = f7_2.a;
                    if (icon == null) {
                        // Named Filled.UnfoldMore and built from a single path with one fill.
                        C0.e_2 builder = new C0.e_2("Filled.UnfoldMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        kotlin.collections.EmptyList pathDefaults = C0.I_2.a;
                        androidx.compose.ui.graphics.SolidColor fillColor = w0.T_2.box(w0.u_2.b);
                        C0.g_2 path = new C0.g_2(0);
                        path.h(12.0F, 5.83F);
                        path.f(15.17F, 9.0F);
                        path.g(1.41F, -1.41F);
                        path.f(12.0F, 3.0F);
                        path.f(7.41F, 7.59F);
                        path.f(8.83F, 9.0F);
                        path.f(12.0F, 5.83F);
                        path.a();
                        path.h(12.0F, 18.17F);
                        path.f(8.83F, 15.0F);
                        path.g(-1.41F, 1.41F);
                        path.f(12.0F, 21.0F);
                        path.g(4.59F, -4.59F);
                        path.f(15.17F, 15.0F);
                        path.f(12.0F, 18.17F);
                        path.a();
                        C0.e_2.a(builder, path.a, 0, fillColor);
                        icon = builder.b();
                        f7_2.a = icon;
                    }

                    // 0L is passed where kinds 1, 3 and 5 pass a colour from the consumed local,
                    // and no description is given.
                    app.ui.compose.O0_2.b(icon, null, modifier, 0L, composer, 48, 8);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // S6_2.a() supplies the icon, so this branch builds no path of its own. The
                    // description is read from the close_content_description string resource.
                    androidx.compose.ui.graphics.vector.ImageVector icon = S6_2.a();
                    String description = ExceptionMapper.getStringResource(composer, R.string.close_content_description);
                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = app.ui.compose.Y_2.a;
                    app.ui.compose.V colors = (app.ui.compose.V) ((androidx.compose.runtime.ComposerImpl) composer).consume(colorSchemeLocal);
                    // Kinds 3 and 5 both pass field s of the consumed value and a resource
                    // description, so they differ only in the icon drawn.
                    app.ui.compose.O0_2.b(icon, description, null, colors.s, composer, 0, 4);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // The description is the fixed literal Share, not a string resource as in
                    // kinds 3 and 5.
                    app.ui.compose.O0_2.b(e7_2.a(), "Share", null, 0L, composer, 48, 12);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Reached by kind 5 and by any kind other than 0 to 4, which all draw this same icon.
            default: {
                // kind == 5: moreVertIcon
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Built once and cached in X6_2.a, as the icons for kinds 1 and 2 are.
                    androidx.compose.ui.graphics.vector.ImageVector icon = X6_2.a;
                    if (icon == null) {
                        C0.e_2 builder = new C0.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        kotlin.collections.EmptyList pathDefaults = C0.I_2.a;
                        androidx.compose.ui.graphics.SolidColor fillColor = w0.T_2.box(w0.u_2.b);
                        C0.g_2 path = new C0.g_2(0);
                        path.h(12.0F, 8.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.j(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.j(0.9F, 2.0F, 2.0F, 2.0F);
                        path.a();
                        path.h(12.0F, 10.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.j(0.9F, 2.0F, 2.0F, 2.0F);
                        path.j(2.0F, -0.9F, 2.0F, -2.0F);
                        path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        path.h(12.0F, 16.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.j(0.9F, 2.0F, 2.0F, 2.0F);
                        path.j(2.0F, -0.9F, 2.0F, -2.0F);
                        path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        C0.e_2.a(builder, path.a, 0, fillColor);
                        icon = builder.b();
                        X6_2.a = icon;
                    }

                    // The description comes from a string resource referenced by its numeric id
                    // rather than by an R.string name.
                    String description = ExceptionMapper.getStringResource(composer, 2132017785);
                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = app.ui.compose.Y_2.a;
                    app.ui.compose.V colors = (app.ui.compose.V) ((androidx.compose.runtime.ComposerImpl) composer).consume(colorSchemeLocal);
                    app.ui.compose.O0_2.b(icon, description, null, colors.s, composer, 0, 4);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
