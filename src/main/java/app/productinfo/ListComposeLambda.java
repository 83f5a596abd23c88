/*
 * Re-invokes SearchComposables.SearchScreen with the state, callbacks, content lambda and modifier
 * captured at construction, acting as the restart lambda for that screen. Each field is passed in
 * the order it was stored, so the constructor and callee argument orders must stay aligned. Only
 * the first invoke argument, the Composer, is used.
 */
package app.productinfo;

import app.modifier.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.state.ViewState;

import focus.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposeLambda implements Function2 {
    public final ProductInfoState state;
    public final ActionCallback actionCallback;
    public final ViewState viewState;
    /**
     * These four no-argument actions are forwarded as the callee's fourth to seventh arguments.
     * What each one triggers is decided inside SearchScreen.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function0 dismissAction;
    public final Function1 onQueryChange;
    public final Function2 content;
    public final Function1 onItemClick;
    public final Function1 onEvent;
    public final Modifier modifier;
    /**
     * changed is normalized with its lowest bit set, while changedExtra is normalized without that
     * bit.
     */
    public final int changed;
    public final int changedExtra;

    public ListComposeLambda(ProductInfoState productInfoState, ActionCallback actionCallback, ViewState viewState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Modifier modifier, int i, int i2) {
        this.state = productInfoState;
        this.actionCallback = actionCallback;
        this.viewState = viewState;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.dismissAction = function04;
        this.onQueryChange = function1;
        this.content = function2;
        this.onItemClick = function12;
        this.onEvent = function13;
        this.modifier = modifier;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The modifier is passed after the three Function1 callbacks, not before them, matching
        // the constructor's order.
        SearchComposables.SearchScreen(this.state, this.actionCallback, this.viewState, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.dismissAction, this.onQueryChange, this.content, this.onItemClick, this.onEvent, this.modifier, composer, ComposerUpdater.updateChangedFlags(this.changed | 1), ComposerUpdater.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
