package app.card.policy;

import app.claims.ui.ScanViewModelState;
import app.ui.SingleEventLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Runs one of several no-argument function references, chosen by classId. receiver is cast to a
 * different type in each case, so classId and receiver type must agree or invoke throws
 * ClassCastException.
 */
public final class ActionRunner extends FunctionReferenceImpl implements Function0 {
    // Selects which of the merged function references runs in invoke.
    public final int classId;

    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        switch (classId) {
            case 4:
                ((SingleEventLiveData) receiver).setValue(null);
                return Unit.INSTANCE;
            case 21:
                // Cases 21 and 28 return the same list. Any unlisted classId returns
                // availableItems.
                return ((ScanViewModelState) receiver).getSelectedItems();
            case 28:
                return ((ScanViewModelState) receiver).getSelectedItems();
            default:
                return ((ScanViewModelState) receiver).getAvailableItems();
        }
    }
}
