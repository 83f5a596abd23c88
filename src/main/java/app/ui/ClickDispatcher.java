/*
 * Click listener that runs a stored Function0 when its view is clicked. The kind value chosen at
 * construction selects a switch branch, and every branch only invokes the same action. Only kind 0
 * calls it without checking for null; every other kind, including any value outside 0 to 5,
 * ignores a null action and does nothing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickDispatcher(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        // kind is fixed per instance; any value other than 0 to 5 falls to default, which behaves
        // like kinds 1 to 5.
        switch (kind) {
            case 0:
                // There is no null check here, so a listener built with kind 0 needs a non-null
                // action.
                this.action.invoke();
                return;
            case 1:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 3:
                Function0 function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            case 4:
                Function0 function04 = this.action;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
            case 5:
                Function0 function05 = this.action;
                if (function05 != null) {
                    function05.invoke();
                    return;
                }
                return;
            default:
                Function0 function06 = this.action;
                if (function06 != null) {
                    function06.invoke();
                    return;
                }
                return;
        }
    }
}
