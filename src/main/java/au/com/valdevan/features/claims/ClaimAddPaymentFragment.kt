/*
 * Reuses the add-payment screen inside the claim flow, reporting completion to the hosting
 * activity instead of navigating back.
 */
package au.com.valdevan.features.claims

import android.content.Context
import app.shared.core.features.claims.ClaimNavigation
import au.com.valdevan.features.payments.add.AddPaymentFragment

class ClaimAddPaymentFragment : AddPaymentFragment() {

    private lateinit var claimNavigation: ClaimNavigation
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ClaimNavigation.
        claimNavigation = activity as ClaimNavigation
    }

    override fun navigateBack() {
        claimNavigation.onPaymentDone()
    }
    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
