package app.ui.callbacks;

import app.editmember.EditMemberDetailAlert;
import app.editmember.EditMemberDetailState;
import app.endpoint.UnknownError;

import au.com.valdevan.domain.model.alert.AlertType;

import kotlin.jvm.functions.Function1;

/**
 * Turns a stored exception into an error alert inside a screen state.
 */
public final class ErrorStateMapper implements Function1 {
    // 0 maps an edit address state, anything else an edit member detail state.
    public final int kind;
    public final Exception error;

    /**
     * For any kind other than 0, the error must be an UnknownError, or invoke() throws
     * ClassCastException.
     */
    public ErrorStateMapper(Exception error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EditAddressState editAddressState = (EditAddressState) obj;
                String message = this.error.getMessage();
                // A null exception message becomes an empty string, so the alert always gets
                // non-null text.
                if (message == null) {
                    message = "";
                }
                // Only the alert argument is supplied. The trailing mask keeps every other field
                // from the existing state.
                return EditAddressState.copy$default(editAddressState, false, null, null, null, null, null, new AlertState(message, AlertType.Error.INSTANCE, false), false, null, false, 8062);
            default:
                EditMemberDetailState editMemberDetailState = (EditMemberDetailState) obj;
                return EditMemberDetailState.copy$default(editMemberDetailState, false, false, null, null, null, null, null, null, null, false, new EditMemberDetailAlert(((UnknownError) this.error).message, AlertType.Error.INSTANCE), null, null, false, false, 516094);
        }
    }
}
