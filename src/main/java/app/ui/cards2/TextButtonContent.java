/*
 * Replays one of three composable calls with stored arguments when invoked with a composer. kind
 * selects ActionCardKt.ActionCardContent for 0, DialogComposables.AlertDialogContent for 1, or
 * ActionCardKt.ActionCard for any other value. Every branch ignores the incoming mask, takes its
 * flags from changedBits with bit 0 set, and passes defaultBits as given.
 */
package app.ui.cards2;

import app.ui2.ActionCardKt;
import app.ui2.DialogComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class for three calls chosen by kind. content holds a Function2 for kinds 0 and 1 and a
 * androidx.compose.ui.graphics.vector.ImageVector icon for every other kind.
 */
public final class TextButtonContent implements Function2 {
    public final int kind;

    public final String label;
    /**
     * Typed Object because the constructor used decides what it holds. Each branch in invoke casts
     * it without a check.
     */
    public final Object content;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * Passed unchanged as the last argument of whichever call is made.
     */
    public final int defaultBits;


    /**
     * Use this constructor only for kinds 0 and 1, and note that onClick comes before selected.
     * With any other kind, the stored Function2 is cast to androidx.compose.ui.graphics.vector.ImageVector and throws ClassCastException.
     */
    public TextButtonContent(String label, androidx.compose.ui.Modifier modifier, boolean enabled, Function0 onClick, boolean selected, Function2 content, int changedBits, int defaultBits, int kind) {
        this.kind=kind;
        this.label=label;
        this.modifier=modifier;
        this.enabled=enabled;
        this.onClick=onClick;
        this.selected=selected;
        this.content =content;
        this.changedBits=changedBits;
        this.defaultBits=defaultBits;

    }

    /**
     * Always sets kind 2, so instances made here reach only the ActionCard branch, where the
     * ImageVector cast holds. Its argument order differs from the other constructor: icon comes
     * second, and selected precedes onClick.
     */
    public TextButtonContent(String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, Function0 onClick, int changedBits, int defaultBits) {
        this.kind=2;
        this.label=label;
        this.content=icon;
        this.modifier=modifier;
        this.enabled=enabled;
        this.selected=selected;
        this.onClick=onClick;
        this.changedBits=changedBits;
        this.defaultBits=defaultBits;

    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        // Kinds 0 and 1 pass the same nine arguments in the same order, with content as a
        // Function2 and onClick before selected; only the target function differs.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String currentLabel = label;
                // Holds only when content came from the first constructor. That is the only way to
                // get kind 0 or 1, since the other constructor fixes kind at 2.
                Function2 currentContent = (Function2) content;
                int currentDefaults = defaultBits;
                ActionCardKt.ActionCardContent(currentLabel, modifier, enabled, onClick, selected, currentContent, composer, updatedFlags, currentDefaults);
                return Unit.INSTANCE;
            }
            case 1:{
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String currentLabel = label;
                Function2 currentContent = (Function2) content;
                int currentDefaults = defaultBits;
                DialogComposables.AlertDialogContent(currentLabel, modifier, enabled, onClick, selected, currentContent, composer, updatedFlags, currentDefaults);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String currentLabel = label;
                Function0 currentOnClick = onClick;
                int currentDefaults = defaultBits;
                // The ActionCard call takes selected before onClick, the same order as the icon
                // constructor.
                ActionCardKt.ActionCard(currentLabel, (androidx.compose.ui.graphics.vector.ImageVector) content, modifier, enabled, selected, currentOnClick, composer, updatedFlags, currentDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}
