/*
 * Holds the paused state of AddressChangeViewModel.recordAddressStateChange: each resumption
 * stores the resumed result and calls that method again with this same object, which reads its
 * progress back from these fields.
 */
package accountswitcher;

import au.com.valdevan.domain.model.UserContactData;

public final class ContactSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AddressChangeViewModel viewModel;
    public UserContactData contactData;
    public Object result;
    /**
     * Target whose recordAddressStateChange is re-entered; set once in the constructor.
     */
    public final AddressChangeViewModel this$0;
    public int label;

    public ContactSuspendContinuation(AddressChangeViewModel addressChangeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = addressChangeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordAddressStateChange(this);
    }
}
