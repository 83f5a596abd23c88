/*
 * Holds the arguments of one of two composable calls so either call can be run again with the same
 * values. Kind 0 calls MessageDialog and kind 1 calls AccountSwitchRows.AccountSwitchRow, each
 * with the saved title, subtitle, click callback, modifier and change bits.
 */
package app.fenravel.compose;

import app.adapter.text.MessageDialogKt;
import app.ui2.AccountSwitchRows;

import d0.d_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ModalContentLambda implements Function2 {

    public final int kind;
    public final int changedFlags;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;

    /**
     * The two constructors differ only in whether modifier or onClick comes third, and that order
     * alone picks kind 0 or kind 1.
     */
    public ModalContentLambda(String title, String subtitle, Modifier modifier, Function0 onClick, int changedFlags) {
        kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public ModalContentLambda(String title, String subtitle, Function0 onClick, Modifier modifier, int changedFlags) {
        kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object count) {
        // The second argument is never read; any kind other than 0 goes to AccountSwitchRow.
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer)composerArg;
                // OR-ing 1 into the saved bits before updateChangedFlags forces the call to
                // recompose instead of skipping.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MessageDialogKt.MessageDialog(flags, composer, this.title, this.subtitle, this.onClick, this.modifier);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer)composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AccountSwitchRows.AccountSwitchRow(flags, composer, title, subtitle, onClick, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
