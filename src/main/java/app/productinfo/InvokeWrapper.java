/*
 * Zero-argument function that runs a stored action and returns Unit, with kind selecting a switch
 * branch. Every branch calls action.invoke() once. Kinds 8 through 14 check action for null first
 * and do nothing when it is missing. Every other kind, including any value outside 0–20 that falls
 * to default, calls it directly and throws NullPointerException on a null action.
 */
package app.productinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {
    /**
     * Selects a branch only. The branches differ solely in the null check, so kind never changes
     * what the action does.
     */
    public final int kind;
    /**
     * May be null without error only for kinds 8–14; all other kinds dereference it
     * unconditionally.
     */
    public final Function0 action;

    public InvokeWrapper(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Example: new InvokeWrapper(null, 9).invoke() returns Unit without calling anything,
        // while new InvokeWrapper(null, 3).invoke() throws NullPointerException.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = this.action;
                function02.invoke();
                return Unit.INSTANCE;
            case 2:
                Function0 function03 = this.action;
                function03.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 function04 = this.action;
                function04.invoke();
                return Unit.INSTANCE;
            case 4:
                Function0 function05 = this.action;
                function05.invoke();
                return Unit.INSTANCE;
            case 5:
                Function0 function06 = this.action;
                function06.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 function07 = this.action;
                function07.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 function08 = this.action;
                function08.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 function09 = this.action;
                // This check, repeated through case 14, turns a missing action into a no-op.
                if (function09 != null) {
                    function09.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                Function0 function010 = this.action;
                if (function010 != null) {
                    function010.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                Function0 function011 = this.action;
                if (function011 != null) {
                    function011.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                Function0 function012 = this.action;
                if (function012 != null) {
                    function012.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                Function0 function013 = this.action;
                if (function013 != null) {
                    function013.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                Function0 function014 = this.action;
                if (function014 != null) {
                    function014.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                Function0 function015 = this.action;
                if (function015 != null) {
                    function015.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                Function0 function016 = this.action;
                function016.invoke();
                return Unit.INSTANCE;
            case 16:
                Function0 function017 = this.action;
                function017.invoke();
                return Unit.INSTANCE;
            case 17:
                Function0 function018 = this.action;
                function018.invoke();
                return Unit.INSTANCE;
            case 18:
                Function0 function019 = this.action;
                function019.invoke();
                return Unit.INSTANCE;
            case 19:
                Function0 function020 = this.action;
                function020.invoke();
                return Unit.INSTANCE;
            case 20:
                Function0 function021 = this.action;
                function021.invoke();
                return Unit.INSTANCE;
            // Reached by any kind below 0 or above 20, and behaves like cases 0–7 and 15–20.
            default:
                Function0 function022 = this.action;
                function022.invoke();
                return Unit.INSTANCE;
        }
    }
}
