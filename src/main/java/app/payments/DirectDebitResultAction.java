/*
 * Kotlin no-argument callback for the direct-debit result screen that closes the host activity.
 * Type 1 also returns an OK result that asks the caller to open direct credit.
 */
package app.payments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DirectDebitResultAction implements Function0 {
    public final int type;
    public final DirectDebitResultFragment fragment;

    public DirectDebitResultAction(DirectDebitResultFragment directDebitResultFragment, int i) {
        this.type = i;
        this.fragment = directDebitResultFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 and any unknown type both just finish the activity, and every branch returns
        // Unit.
        switch (this.type) {
            case 0:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 1:
                Intent intent = new Intent();
                intent.putExtra("should_navigate_to_direct_credit", true);
                Fragment directDebitResultFragment = this.fragment;
                // -1 is Activity.RESULT_OK. The result is set before finish so it is delivered
                // with the closing activity.
                directDebitResultFragment.requireActivity().setResult(-1, intent);
                directDebitResultFragment.requireActivity().finish();
                return Unit.INSTANCE;
            default:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
