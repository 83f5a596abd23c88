/*
 * Captures every argument of a ContactForm call and replays it when invoked with a composer, so
 * the same form can be drawn again with identical inputs. Both changed-flag fields are normalised
 * through ComposerUpdater.updateChangedFlags on each call, and the first has 1 ORed in beforehand.
 * The second invoke argument is not read.
 */
package app.editmember;

import app.support.ContactFormKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function3;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberDetailFormContent implements Function2 {

    public final EditMemberDetailState formState;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function1 onFieldChange1;
    public final Function1 onFieldChange2;
    public final Function1 onFieldChange3;
    public final Function1 onFieldChange4;
    public final Function1 onFieldChange5;
    public final Function1 onFieldChange6;
    public final FocusManager actions;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    public final int changed1;
    public final int changed;

    /**
     * Parameters arrive in ContactForm's own order, which differs from the field order; invoke
     * passes them back in this same constructor order, so reordering either list must keep the two
     * in step.
     */
    public MemberDetailFormContent(EditMemberDetailState editMemberDetailState, FocusManager actions, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14,
                            Function3 composeContentFunction, Function1 function15, Function1 function16, Function0 function0, Function0 function02, Function0 function03,
                            Modifier modifier, int i, int i2) {
        this.formState = editMemberDetailState;
        this.actions = actions;
        this.enabled = z;
        this.onFieldChange1 = function1;
        this.onFieldChange2 = function12;
        this.onFieldChange3 = function13;
        this.onFieldChange4 = function14;
        this.content = composeContentFunction;
        this.onFieldChange5 = function15;
        this.onFieldChange6 = function16;
        this.onAction1 = function0;
        this.onAction2 = function02;
        this.onAction3 = function03;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer3 = (Composer) composerArg;
        // ORing 1 sets the lowest bit before normalising, so a stored 4 reaches the call as 5,
        // while changed1 is normalised without that bit.
        int i2 = ComposerUpdater.updateChangedFlags(this.changed | 1);

        int i3 = ComposerUpdater.updateChangedFlags(this.changed1);
        // The composer comes from the first argument, which must be a Composer or the cast above
        // throws ClassCastException.
        ContactFormKt.ContactForm(
                this.formState, this.actions, this.enabled, this.onFieldChange1, this.onFieldChange2,
                this.onFieldChange3, this.onFieldChange4, this.content, this.onFieldChange5, this.onFieldChange6,
                this.onAction1, this.onAction2, this.onAction3, this.modifier, composer3, i2, i3
        );
        return Unit.INSTANCE;
    }
}
