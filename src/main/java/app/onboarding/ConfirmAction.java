/*
 * Confirm callback that either runs the supplied confirm action or closes the host activity,
 * depending on whether address details were given.
 */
package app.onboarding;

import androidx.fragment.app.FragmentActivity;

import au.com.valdevan.features.card.data.model.SelmeZoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0 {
    public final boolean hasAddress;
    public final SelmeZoData addressData;

    public final Function0 onConfirm;
    public final FragmentActivity activity;

    public ConfirmAction(
        boolean hasAddress,
        SelmeZoData addressData,
        Function0 confirm,
        FragmentActivity activity
    ) {
        this.hasAddress = hasAddress;
        this.addressData = addressData;
        this.onConfirm = confirm;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Both a true hasAddress and non-null addressData are needed to confirm; if either fails,
        // for example hasAddress true with null data, the activity is finished instead.
        if (!hasAddress || addressData == null) {
            activity.finish();
        } else {
            onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
