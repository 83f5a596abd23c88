/*
 * Replays one of two composable calls, ExtendCoverUi or ConfirmationBanner, when Compose invokes
 * it with a Composer and a changed value. The constructor used fixes the type and stores the
 * arguments. invoke forwards those arguments unchanged, together with the stored flags after bit 1
 * is set, and both branches return Unit.
 */
package au.com.valdevan.features.mycover.studentextension;

import app.adapter.text.ExtendCoverUiKt;
import app.directdebit4.PaymentFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Type 0 calls ExtendCoverUi with an ExtendCoverUiState target. Type 1 calls ConfirmationBanner
 * with the target as its androidx.compose.ui.Modifier modifier.
 */
public final class ExtendCoverScreenContent implements Function2 {
    public final int type;
    public final Object target;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final Function1 onAction;
    /**
     * Flags from the original call. invoke ORs in 1 before passing them through
     * updateChangedFlags, so for example 4 becomes 5 and 5 stays 5.
     */
    public final int changedFlags;

    public ExtendCoverScreenContent(ExtendCoverUiState target, boolean isEnabled, boolean isLoading, Function1 onAction, int changedFlags) {
        this.type = 0;
        this.target = target;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Argument order follows ConfirmationBanner, with the modifier after the callback. Calling
     * this constructor rather than the state one is what sends invoke down the banner branch.
     */
    public ExtendCoverScreenContent(boolean isEnabled, boolean isLoading, Function1 onAction, androidx.compose.ui.Modifier target, int changedFlags) {
        this.type = 1;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                {
                    // The changed argument is only cast and unboxed, so a non-Integer throws
                    // ClassCastException; its value is otherwise ignored.
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ExtendCoverUiKt.ExtendCoverUi((ExtendCoverUiState) this.target, this.isEnabled, this.isLoading, this.onAction, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any type other than 0 takes this branch, though only the Modifier constructor sets
            // another value (1).
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function1 action = this.onAction;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                    PaymentFormKt.ConfirmationBanner(this.isEnabled, this.isLoading, action, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
