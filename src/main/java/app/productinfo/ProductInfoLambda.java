/*
 * Composable body with two layouts selected by kind, which is fixed by whichever constructor ran.
 * Kind 0 passes three keyed lambdas, built from OverlayLambda, NavigationIconLambda and
 * ComposeContentLambda, to a0.u_2.c along with the modifier. Kind 1 renders an ActionButtonLayout
 * whose body is a ChannelSection. Both branches skip their group when the flags and the composer
 * say nothing needs drawing.
 */
package app.productinfo;

import app.auth0.IncludedLayouts;

import app.ui.callbacks.ComposeContentLambda;

import app.ui2.ActionButtonLayout;
import app.ui2.ExceptionMapper;

import app.ui.cards2.CardSize;

import claims.selectcategory.ChannelSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rewards.RewardState;

public final class ProductInfoLambda implements Function2 {
    public final int kind;
    public final IncludedLayouts modifier;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    /**
     * Typed as kotlin.Function because kind 0 stores a Function1 and kind 1 a Function0. Each
     * branch casts it to the type its constructor stored.
     */
    public final kotlin.Function onClose;
    public final Object state;
    public final Object scrollState;

    /**
     * Kind 0: state holds a ProductInfoState, scrollState a FocusRequester and onClose a Function1.
     */
    public ProductInfoLambda(IncludedLayouts includedLayouts, ProductInfoState productInfoState, androidx.compose.ui.focus.FocusRequester actionCallback, Function0 function0, Function1 function1, Function0 function02, Function0 function03) {
        this.kind = 0;
        this.modifier = includedLayouts;
        this.state = productInfoState;
        this.scrollState = actionCallback;
        this.onAction = function0;
        this.onClose = function1;
        this.onDismiss = function02;
        this.onRetry = function03;
    }

    /**
     * Kind 1: state holds a androidx.compose.ui.Modifier, scrollState a RewardState and onClose a Function0, which the
     * branch casts back.
     */
    public ProductInfoLambda(androidx.compose.ui.Modifier modifier, IncludedLayouts includedLayouts, Function0 function0, RewardState rewardState, Function0 function02, Function0 function03, Function0 function1) {
        this.kind = 1;
        this.state = modifier;
        this.modifier = includedLayouts;
        this.onAction = function0;
        this.scrollState = rewardState;
        this.onDismiss = function02;
        this.onRetry = function03;
        this.onClose = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Skips only when the low two bits of the flags equal 2 and the composer is
                // skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    Function1 function1 = (Function1) this.onClose;
                    // state feeds both OverlayLambda and ComposeContentLambda, so both read the
                    // same ProductInfoState for this pass. onRetry reaches only the content
                    // lambda, and onDismiss only the NavigationIconLambda built with kind 0.
                    a0.u_2.c(l0.b_2.b(1262704878, new OverlayLambda((ProductInfoState) this.state, (androidx.compose.ui.focus.FocusRequester) this.scrollState, this.onAction, function1), composer2), null, l0.b_2.b(-1523161940, new NavigationIconLambda(this.onDismiss, 0), composer2), l0.b_2.b(128592355, new ComposeContentLambda((ProductInfoState) this.state, 3, this.onRetry), composer2), 0.0f, null, null, this.modifier, composer2, 3462, 114);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer22).getSkipping()) {
                    // The callbacks and the RewardState reach ChannelSection in the order
                    // onAction, scrollState, onDismiss, onRetry, onClose. The title comes from a
                    // string resource and the card size is Normal.
                    ActionButtonLayout.Layout(null, (androidx.compose.ui.Modifier) this.state, ExceptionMapper.getStringResource(composer22, 2132017850), CardSize.Normal, null, false, null, l0.b_2.b(889214793, new ChannelSection(this.onAction, (RewardState) this.scrollState, this.onDismiss, this.onRetry, (Function0) this.onClose), composer22), this.modifier, composer22, 12610566, 96);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
