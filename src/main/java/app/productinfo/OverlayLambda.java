/*
 * Composable lambda with two bodies that share one set of untyped fields; which body runs depends
 * on the constructor that built it. Variant 0 shows either a search text field bound to
 * ProductInfoState.searchableText or the product title. Variant 1 draws a back-arrow action layout
 * for a direct debit review. invoke casts state, value and onChange back to each variant's types,
 * so a constructor's argument types fix what invoke may assume.
 */
package app.productinfo;

import app.auth0.IncludedLayouts;
import app.directdebit3.DirectDebitReviewState;
import app.ui.callbacks.ComposeContentLambda;

import app.ui2.ActionButtonLayout;
import app.ui2.ArrowBackIcons;

import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;

import composables.ComposableLambdaFactory;

import focus.ActionCallback;

import graphics.SolidColor;

import modifier.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import style.TextAlignment;

import text.TextLayoutState;

import textinput.KeyboardConfig;
import textinput.StoreOwnerLambda;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayLambda implements Function2 {
    public final int variant;
    /**
     * Used in both variants: in variant 0 it goes into the remembered LambdaActionHandler, and in
     * variant 1 it goes to ActionButtonLayout.
     */
    public final Function0 onAction;
    /**
     * Holds onValueChange for variant 0 and onContentAction for variant 1.
     */
    public final Object onChange;
    public final Object state;
    /**
     * Holds the ActionCallback for variant 0 and the IncludedLayouts for variant 1.
     */
    public final Object value;

    /**
     * Builds variant 1: reviewState becomes state, includedLayouts becomes value and
     * onContentAction becomes onChange.
     */
    public OverlayLambda(DirectDebitReviewState reviewState, Function0 onAction, IncludedLayouts includedLayouts, Function0 onContentAction) {
        this.variant = 1;
        this.state = reviewState;
        this.onAction = onAction;
        this.value = includedLayouts;
        this.onChange = onContentAction;
    }

    public OverlayLambda(ProductInfoState productInfoState, ActionCallback actionCallback, Function0 onAction, Function1 onValueChange) {
        this.variant = 0;
        this.state = productInfoState;
        this.value = actionCallback;
        this.onAction = onAction;
        this.onChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // These are read once before the switch, and each branch casts them to the types its
        // constructor stored.
        Object handler = this.onChange;
        Object target = this.value;
        Object current = this.state;
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ProductInfoState productInfoState = (ProductInfoState) current;
                    // While searching, a text field replaces the title; otherwise only the title
                    // is shown, and only if there is one.
                    if (productInfoState.isSearching) {
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        composerImpl.startReplaceGroup(1798993010);
                        androidx.compose.ui.Modifier fillElement = c_2.a;
                        ActionCallback actionCallback = (ActionCallback) target;
                        // The modifier reports focus changes to actionCallback, and it then gets
                        // the remembered handler through a_2.d.
                        Modifier a = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(fillElement, actionCallback);
                        composerImpl.startReplaceGroup(-496150478);
                        // The LambdaActionHandler is rebuilt when the state, the callback or
                        // onAction changes, or on first composition when nothing is remembered.
                        boolean f = composerImpl.changed(productInfoState) | composerImpl.changed(actionCallback);
                        Function0 function0 = this.onAction;
                        boolean f2 = f | composerImpl.changed(function0);
                        Object remembered = composerImpl.rememberedValue();
                        if (f2 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new LambdaActionHandler(productInfoState, actionCallback, function0, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        composerImpl.endReplaceGroup();
                        Modifier d = androidx.compose.ui.layout.a_2.d(a, (Function1) remembered);
                        TextLayoutState textLayoutState = ((Typography) composerImpl.consume(LocalThemeSource.LOCAL)).titleLarge;
                        CompositionLocalKey compositionLocalKey = ContentColorLocal.LOCAL;
                        // The text style is titleLarge recoloured with the onSurface token, and
                        // the SolidColor brush uses the primary token; both are read from
                        // ContentColorLocal. The handler is passed as the Function1 right after
                        // the text.
                        StoreOwnerLambda.render(productInfoState.searchableText, (Function1) handler, d, false, false, TextLayoutState.copy(textLayoutState, ((ColorTokens) composerImpl.consume(compositionLocalKey)).onSurface, 0L, null, null, 0L, 0L, null, null, 16777214), new KeyboardConfig(Boolean.FALSE, 2, 3, 113), null, true, 0, 0, null, null, null, new SolidColor(((ColorTokens) composerImpl.consume(compositionLocalKey)).primary), ComposableLambdaFactory.create(-108467242, new ComposeContentLambda3(1, productInfoState), composerImpl), (Composer) composerImpl, 100663296, 196608, 16024);
                        composerImpl.endReplaceGroup();
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.startReplaceGroup(1801221569);
                        ProductInfoData productInfoData = productInfoState.data;
                        // A null data or a null title renders nothing, which leaves only the empty
                        // replace group.
                        String title = productInfoData != null ? productInfoData.title : null;
                        if (title != null) {
                            TextComposable.text(title, null, 0L, 0L, null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 130558);
                            Unit unit = Unit.INSTANCE;
                        }
                        composerImpl2.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer22 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer22).getSkipping()) {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                } else {
                    ImageVector autoMirroredArrowBack = ArrowBackIcons.autoMirroredArrowBack();
                    DirectDebitReviewState directDebitReviewState = (DirectDebitReviewState) current;
                    // The boolean passed is false while the review is submitting. handler is given
                    // to the ComposeContentLambda content, and target fills the layout's
                    // IncludedLayouts slot.
                    ActionButtonLayout.render(this.onAction, null, null, null, autoMirroredArrowBack, !directDebitReviewState.isSubmitting, null, ComposableLambdaFactory.create(767512377, new ComposeContentLambda(directDebitReviewState, 9, (Function0) handler), composer22), (IncludedLayouts) target, composer22, 12582912, 78);
                }
                return Unit.INSTANCE;
        }
    }
}
