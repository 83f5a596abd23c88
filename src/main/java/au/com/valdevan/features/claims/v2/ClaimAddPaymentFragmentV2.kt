/*
 * Reuses the general add-payment screen inside the claim flow. It flags the inherited view model
 * as a claim flow before the parent builds the view. Back navigation closes the whole claim flow
 * through the host activity.
 */
package au.com.valdevan.features.claims.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.valdevan.features.payments.add.AddPaymentFragment

class ClaimAddPaymentFragmentV2 : AddPaymentFragment() {

    private lateinit var claimNavigation: ClaimNavigationV2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        claimNavigation = activity as ClaimNavigationV2
    }

    override fun navigateBack() {
        claimNavigation.closeClaimFlow()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView, so the parent sees the flag while it builds the view.
        viewModel.isClaimFlow = true
        val addPaymentViewV2 = super.onCreateView(inflater, container, savedInstanceState)

        return addPaymentViewV2
    }
}
