/*
 * Implements eight composable bodies in one Function2 class, where the id picks the branch in
 * invoke. invoke receives the Composer and a number of changed flags. Each branch first returns
 * early when recomposition can be skipped, then reads typography and colors from composition
 * locals and emits either one line of text from a string resource or one icon. Ids 0 to 4 and 6
 * emit text; 5 and 7 emit icons. ComposeLambdaCache wraps these constants so the same instances
 * are shared.
 */
package app.notifications.settings;

import app.ui2.ExceptionMapper;
import app.ui2.DimensionResources;
import app.ui2.IconSource;
import app.adapter.text.ErrorIconSource;
import app.lambdas.SemanticsLambdas;

import app.compose.text.TextLayoutState;

import app.ui.compose.TextComposable;
import app.ui.compose.IconComposable;
import app.ui.compose.Typography;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionLocalKey;

import app.compose.semantics.SemanticsIdGenerator;

import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;

import app.compose.graphics.ButtonColors;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The constants' ids run from 0 to 7; ICON uses 7 and is served by the default branch.
 */
public final class PreviewLambdas implements Function2 {

    public static final PreviewLambdas TITLE = new PreviewLambdas(0);
    public static final PreviewLambdas BODY_NO_SEMANTICS = new PreviewLambdas(1);
    public static final PreviewLambdas SURFACE_TITLE = new PreviewLambdas(2);
    public static final PreviewLambdas HEADING = new PreviewLambdas(3);
    public static final PreviewLambdas BODY = new PreviewLambdas(4);
    public static final PreviewLambdas ERROR_ICON = new PreviewLambdas(5);
    public static final PreviewLambdas SUBHEADING = new PreviewLambdas(6);
    public static final PreviewLambdas ICON = new PreviewLambdas(7);

    /**
     * Branch selector for invoke; any value outside 0 to 6 falls through to the icon branch.
     */
    public final int id;

    public PreviewLambdas(final int id) {
        this.id = id;
    }

    /**
     * obj must be a Composer backed by ComposerImpl and obj2 must be a Number, or the casts throw
     * ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        final Composer composer2 = (Composer) obj;
        // Each case reads the flags only for the skip check; all other inputs come from resources
        // and composition locals.
        switch (this.id) {
            case 0:
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the branch ends its group at once and emits nothing. For example, flags 6 give 6
                // & 3 = 2 and may skip, while flags 7 give 3 and always recompose.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Title text: the string resource drawn in the typography's titleMedium style with
                // the color scheme's primary color, and the remaining arguments left at zero, null
                // or false.
                String stringResource = ExceptionMapper.getStringResource(composer2, 2132017439);
                // Typography and the color scheme are both read from composition locals, so the
                // text follows whichever values the surrounding composition provides.
                CompositionLocalKey compositionLocalKey = LocalThemeSource.TYPOGRAPHY;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                TextLayoutState textStyle = ((Typography) composerImpl2.consume(compositionLocalKey)).titleMedium;
                // Every text branch uses this same call shape. Only the string, the modifier, the
                // color, the style and the final integer argument differ between branches.
                TextComposable.text(stringResource, null, ((ColorTokens) composerImpl2.consume(ContentColorLocal.COLOR_SCHEME)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                return unit;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // The replace group around the remember call keeps the stored semantics lambda in
                // a slot of its own.
                composerImpl4.startReplaceGroup(340980474);
                Object rememberedValue = composerImpl4.rememberedValue();
                // The properties lambda is created only while the slot still holds the empty
                // sentinel and is then stored, so later recompositions reuse the same
                // SemanticsLambdas(10) instance.
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new SemanticsLambdas(10);
                    composerImpl4.updateRememberedValue(rememberedValue);
                }
                Function1 properties = (Function1) rememberedValue;
                // Closes the group opened above before the text is emitted.
                composerImpl4.endReplaceGroup();
                AtomicInteger lastId = SemanticsIdGenerator.LAST_ID;
                // The text is hidden from accessibility services and replaced by the given properties.
                ClearAndSetSemanticsElement semanticsElement = new ClearAndSetSemanticsElement(properties);
                // Body text in bodyMedium with onSurfaceVariant, carrying the semantics modifier
                // built above.
                String stringResource2 = ExceptionMapper.getStringResource(composerImpl4, 2132018013);
                TextLayoutState textStyle2 = ((Typography) composerImpl4.consume(LocalThemeSource.TYPOGRAPHY)).bodyMedium;
                TextComposable.text(stringResource2, semanticsElement, ((ColorTokens) composerImpl4.consume(ContentColorLocal.COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl4, 0, 0, 65528);
                return unit;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same shape as the title branch, but colored onSurface instead of primary.
                String stringResource3 = ExceptionMapper.getStringResource(composer2, 2132017951);
                CompositionLocalKey compositionLocalKey3 = LocalThemeSource.TYPOGRAPHY;
                ComposerImpl composerImpl6 = (ComposerImpl) composer2;
                TextLayoutState textStyle3 = ((Typography) composerImpl6.consume(compositionLocalKey3)).titleMedium;
                TextComposable.text(stringResource3, null, ((ColorTokens) composerImpl6.consume(ContentColorLocal.COLOR_SCHEME)).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer2, 0, 0, 65530);
                return unit;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer2;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit;
                    }
                }
                // Heading: the same styling as the title branch, titleMedium in primary, with a
                // different string.
                String stringResource4 = ExceptionMapper.getStringResource(composer2, 2132017874);
                CompositionLocalKey compositionLocalKey4 = LocalThemeSource.TYPOGRAPHY;
                ComposerImpl composerImpl8 = (ComposerImpl) composer2;
                TextLayoutState textStyle4 = ((Typography) composerImpl8.consume(compositionLocalKey4)).titleMedium;
                TextComposable.text(stringResource4, null, ((ColorTokens) composerImpl8.consume(ContentColorLocal.COLOR_SCHEME)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer2, 0, 0, 65530);
                return unit;
            case 4:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer2;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unit;
                    }
                }
                // Body text in bodyMedium with onSurfaceVariant and no modifier, unlike branch 1.
                String stringResource5 = ExceptionMapper.getStringResource(composer2, 2132017902);
                CompositionLocalKey compositionLocalKey5 = LocalThemeSource.TYPOGRAPHY;
                ComposerImpl composerImpl10 = (ComposerImpl) composer2;
                TextLayoutState textStyle5 = ((Typography) composerImpl10.consume(compositionLocalKey5)).bodyMedium;
                TextComposable.text(stringResource5, null, ((ColorTokens) composerImpl10.consume(ContentColorLocal.COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle5, composer2, 0, 0, 65530);
                return unit;
            case 5:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer2;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return unit;
                    }
                }
                // The modifier takes the feed_buttons_stacked_gap dimension resolved through the
                // composer, with zero in the other float slots.
                Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 0.0f, 0.0f, DimensionResources.dimensionResource(composer2, R.dimen.feed_buttons_stacked_gap), 0.0f, 11);
                // Error icon: the ErrorIconSource image is drawn with that modifier and is passed
                // the scheme's primary color.
                ButtonColors buttonColors = ErrorIconSource.getIcon();
                CompositionLocalKey compositionLocalKey6 = ContentColorLocal.COLOR_SCHEME;
                IconComposable.icon(buttonColors, null, paddedModifier, ((ColorTokens) ((ComposerImpl) composer2).consume(compositionLocalKey6)).primary, composer2, 48, 0);
                return unit;
            case 6:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer2;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return unit;
                    }
                }
                // Subheading: the account_menu_communication_preferences string in titleMedium
                // with primary.
                String stringResource6 = ExceptionMapper.getStringResource(composer2, R.string.account_menu_communication_preferences);
                CompositionLocalKey compositionLocalKey7 = LocalThemeSource.TYPOGRAPHY;
                ComposerImpl composerImpl13 = (ComposerImpl) composer2;
                TextLayoutState textStyle6 = ((Typography) composerImpl13.consume(compositionLocalKey7)).titleMedium;
                TextComposable.text(stringResource6, null, ((ColorTokens) composerImpl13.consume(ContentColorLocal.COLOR_SCHEME)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle6, composer2, 0, 0, 65530);
                return unit;
            // Reached for ICON (id 7). It matches the error icon branch but draws IconSource's
            // icon instead.
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer2;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds its own modifier from the same dimension as branch 5.
                Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 0.0f, 0.0f, DimensionResources.dimensionResource(composer2, R.dimen.feed_buttons_stacked_gap), 0.0f, 11);
                ButtonColors buttonColors2 = IconSource.getIcon();
                CompositionLocalKey compositionLocalKey8 = ContentColorLocal.COLOR_SCHEME;
                IconComposable.icon(buttonColors2, null, paddedModifier2, ((ColorTokens) ((ComposerImpl) composer2).consume(compositionLocalKey8)).primary, composer2, 48, 0);
                return unit;
        }
    }
}
