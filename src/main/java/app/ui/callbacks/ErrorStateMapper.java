/*
 * Builds state-update functions that put an error alert into either an edit address state or an
 * edit member detail state, chosen by kind. Each invoke receives the current state and copies it
 * with its first flag set to false. It passes every other value from the current state unchanged,
 * except the alert, which is replaced with a new one built from the stored exception.
 */
package app.ui.callbacks;

import app.editmember.Alert;
import app.editmember.EditMemberDetailState;
import app.endpoint.UnknownError;

import au.com.valdevan.domain.model.alert.AlertType;

import kotlin.jvm.functions.Function1;

public final class ErrorStateMapper implements Function1 {
    // 0 maps an edit address state, anything else an edit member detail state.
    public final int kind;
    public final Exception error;

    public ErrorStateMapper(Exception error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 assumes the update is applied to an EditAddressState; a null message
                // becomes "", so the new AlertState gets non-null text.
                EditAddressState editAddressState = (EditAddressState) obj;
                String message = this.error.getMessage();
                if (message == null) {
                    message = "";
                }
                return editAddressState.copy(false, editAddressState.getLine1(), editAddressState.getLine2(), editAddressState.getSuburb(), editAddressState.getSelectedState(), editAddressState.getPostcode(), editAddressState.getOriginAddress(), new AlertState(message, AlertType.Error.INSTANCE, false), editAddressState.isDirty(), editAddressState.getEvent(), editAddressState.getShowError(), editAddressState.getMode(), editAddressState.isHolder());
            // Any non-zero kind lands here and needs error to be an UnknownError, or the cast
            // throws ClassCastException.
            default:
                EditMemberDetailState editMemberDetailState = (EditMemberDetailState) obj;
                return editMemberDetailState.copy(false, editMemberDetailState.isDirty(), editMemberDetailState.getMobilePhone(), editMemberDetailState.getHomePhone(), editMemberDetailState.getWorkPhone(), editMemberDetailState.getEmail(), editMemberDetailState.getContactMethod(), editMemberDetailState.getPostalAddress(), editMemberDetailState.getResidentialAddress(), editMemberDetailState.isPostalAddressSameAsResidential(), editMemberDetailState.getContactData(), editMemberDetailState.getRole(), editMemberDetailState.isHolder(), new Alert(((UnknownError) this.error).getMessage(), AlertType.Error.INSTANCE), editMemberDetailState.getEvent(), editMemberDetailState.getDisplayContactMethods(), editMemberDetailState.getShouldEnablePMoc(), editMemberDetailState.getShowingMultipleUpdatedPrompt(), editMemberDetailState.getAllowEditingAddress());
        }
    }
}
