/*
 * Shows the SelmeZo screen as Compose content. onViewCreated builds a SelmeZoViewModel from the
 * injected OrderCardRepository and the contact and address arguments. It then picks the
 * transitions and passes the model, nav controller, nav host child fragment manager and analytics
 * into SelmeZoScreen. The factory runs only when the fragment's ViewModelStore has no model yet,
 * so arguments from later view creations do not reach an existing model.
 */
package au.com.valdevan.features.card.ui.selmeZo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.selmezo.SelmeZoBaseFragment
import app.selmezo.SelmeZoFragmentArgs
import app.selmezo.SelmeZoScreen
import app.selmezo.SelmeZoViewModel
import app.ordercard.OrderCardRepository
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.benefits.header.AnalyticsTracker
import app.di.ConfirmationScreenConfigHelperImpl
import app.navigation2.PresentationLevel
import com.google.android.material.transition.MaterialSharedAxis
import au.com.valdevan.features.card.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelmeZoFragment : SelmeZoBaseFragment() {

    @Inject
    lateinit var confirmationHelper: ConfirmationScreenConfigHelperImpl

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var orderCardRepository: OrderCardRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        val args: SelmeZoFragmentArgs by navArgs()
        val viewModel: SelmeZoViewModel by viewModels {
            viewModelFactory { initializer { SelmeZoViewModel(orderCardRepository, args.contactId, args.addressData) } }
        }

        // Without defaultTransition, the SubLevel transition set above is overwritten: enter and
        // return share one axis, and exit and reenter share another.
        if (args.defaultTransition) {
            setTransition(PresentationLevel.SubLevel)
        } else {
            enterTransition = MaterialSharedAxis(2, true)
            returnTransition = MaterialSharedAxis(2, false)
            exitTransition = MaterialSharedAxis(0, true)
            reenterTransition = MaterialSharedAxis(0, false)
        }

        // The cast throws if no NavHostFragment is registered under nav_host_fragment in the
        // activity.
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val childFragmentManager = navHostFragment.childFragmentManager

        setContent {
            SelmeZoScreen(viewModel, findNavController(), childFragmentManager, analytics)
        }
    }
}
