/*
 * Replays one of two composable calls through a single two-argument function. Kind 0 renders
 * WebViewComposables.WebViewContent for an AuthFlowSteps receiver, and kind 1 renders
 * ProductInfoScreenKt.PageHost for a RewardState. Each constructor fixes kind and stores its
 * arguments in a shared set of loosely typed fields, so what a field holds depends on kind. invoke
 * casts the fields back to the types the matching constructor stored, then forwards them with the
 * composer and with changed flags derived from flags and mask.
 */
package app.hops2;

import app.adapter.text.WebViewComposables;
import app.support.ProductInfoScreenKt;
import app.webview.filechooser.FileChooser;

import app.compose.Composer2;
import app.compose.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.Modifier;

import rewards.RewardState;

import app.functions.ClickHandler;

import app.callbacks.CallbackLambda;

import app.content.ComposeContentFunction;

public final class DelegatingFunction2 implements Function2 {
    /**
     * Set to 0 by the AuthFlowSteps constructor and to 1 by the RewardState constructor; invoke
     * treats any non-zero value as the PageHost case.
     */
    public final int kind;
    public final Object receiver;
    public final Function2 block;
    public final ClickHandler onFirst;
    public final ClickHandler onSecond;
    public final ClickHandler onThird;
    public final Function0 onFourth;
    public final ClickHandler onFifth;
    public final ClickHandler onSixth;
    public final ClickHandler onSeventh;
    public final Object first;
    public final Object second;
    public final Function0 onEighth;
    public final Modifier state;
    public final int flags;
    public final int mask;

    /**
     * Each parameter goes into the field of the same position, and the kind 0 branch of invoke
     * passes them to WebViewContent in this same order.
     */
    public DelegatingFunction2(AuthFlowSteps authSteps, Function2 block, Function1 onFirst, CallbackLambda onSecond, Function1 onThird, Function0 onFourth, Function1 onFifth, ComposeContentFunction onSixth, Function1 onSeventh, Function2 first, Function2 second, Function0 onEighth, Modifier state, int flags, int mask) {
        this.kind = 0;
        this.receiver = authSteps;
        this.block = block;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.first = first;
        this.second = second;
        this.onEighth = onEighth;
        this.state = state;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Arguments land in fields whose names do not match their roles; for example, onError goes to
     * onFirst and onEvent goes to block. The default branch of invoke reads them back so that
     * PageHost receives them in this constructor's parameter order.
     */
    public DelegatingFunction2(RewardState content, AppHopsViewModel viewModel, FileChooser onPermission, Function0 onMessage, Function0 onReceive, Function0 onError, Function0 onRetry, Function0 onNavigate, Function0 onRefresh, Function2 onEvent, Function0 onClose, Function0 onTitle, Modifier state, int flags, int mask) {
        this.kind = 1;
        this.receiver = content;
        this.first = viewModel;
        this.second = onPermission;
        this.onFourth = onMessage;
        this.onEighth = onReceive;
        this.onFirst = onError;
        this.onThird = onRetry;
        this.onFifth = onNavigate;
        this.onSeventh = onRefresh;
        this.block = onEvent;
        this.onSecond = onClose;
        this.onSixth = onTitle;
        this.state = state;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object result;
        Composer2 composer;
        switch (kind) {
            case 0: {
                composer = (Composer2) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches force bit 0 on before conversion; a stored flags value of 4
                // becomes 5.
                int changed = ComposerUpdater.changedFlags(this.flags | 1);
                int changedMask = ComposerUpdater.changedFlags(this.mask);
                // These casts hold because only the AuthFlowSteps constructor sets kind 0, and it
                // stored exactly these types in these fields.
                WebViewComposables.WebViewContent((AuthFlowSteps) this.receiver, this.block, (Function1) this.onFirst, (CallbackLambda) this.onSecond, (Function1) this.onThird, this.onFourth, (Function1) this.onFifth, (ComposeContentFunction) this.onSixth, (Function1) this.onSeventh, (Function2) this.first, (Function2) this.second, this.onEighth, this.state, composer, changed, changedMask);
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                composer = (Composer2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUpdater.changedFlags(this.flags | 1);
                int changedMask = ComposerUpdater.changedFlags(this.mask);
                // Reading first, second, onFourth, onEighth, onFirst, onThird, onFifth, onSeventh,
                // block, onSecond, onSixth in this order undoes the renaming done by the
                // RewardState constructor.
                ProductInfoScreenKt.PageHost((RewardState) this.receiver, (AppHopsViewModel) this.first, (FileChooser) this.second, this.onFourth, this.onEighth, (Function0) this.onFirst, (Function0) this.onThird, (Function0) this.onFifth, (Function0) this.onSeventh, this.block, (Function0) this.onSecond, (Function0) this.onSixth, this.state, composer, changed, changedMask);
                result = Unit.INSTANCE;
                return result;
            }
        }

    }
}
