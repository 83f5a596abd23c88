/*
 * Builds the onboarding screen as Compose content. onViewCreated reads the navigation arguments
 * and picks the transitions. It then hands a PriteRixViewModel2 and the nav host's child fragment
 * manager to SelmeZoScreen.SelmeZoContent. The view model comes from a factory fed by the injected
 * NfcAvailability and by providers of the app component held in onboardingHelper. The viewModels
 * delegate is lazy, so the factory runs on the first access inside the content. If the fragment's
 * ViewModelStore already holds a model, that model is reused, keeping the arguments it was first
 * built with.
 */
package au.com.valdevan.features.card.ui.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.auth.flow.FeatureFlagStore
import app.mobile.core.features.whatsnew.WhatsNewPersistence
import app.onboarding.PriteRixViewModel2
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.priterix.PriteRixStore
import app.selmezo.SelmeZoScreen
import app.benefits.header.AnalyticsTracker
import app.di.FactoryHolderY
import app.navigation2.PresentationLevel
import app.onboarding.OnboardingFragmentArgs
import app.onboarding.OnboardingBaseFragment
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.NfcAvailability
import au.com.valdevan.features.card.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingFragment : OnboardingBaseFragment() {

    @Inject
    lateinit var onboardingTracker: NfcAvailability

    @Inject
    lateinit var onboardingHelper: FactoryHolderY

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: OnboardingFragmentArgs by navArgs()
        // The digital card's view model, from the singletons of the app component that onboardingHelper's factory holds.
        val viewModel: PriteRixViewModel2 by viewModels {
            viewModelFactory {
                initializer {
                    // Each provider result is cast to its concrete type; a provider giving another
                    // type throws a ClassCastException when the model is first built.
                    val app = onboardingHelper.factory.appComponent
                    // args.isOrderCard is fixed at construction, so the model keeps this value for
                    // its whole lifetime.
                    PriteRixViewModel2(
                        onboardingTracker, app.policyRepositoryProvider.get() as PolicyRepository,
                        WhatsNewPersistence(app.sharedPreferencesProvider.get() as SharedPreferences),
                        app.featureFlagStoreProvider.get() as FeatureFlagStore, app.memberRepositoryProvider.get() as MemberRepository,
                        app.priteRixStoreProvider.get() as PriteRixStore, args.isOrderCard,
                    )
                }
            }
        }

        // With defaultTransition the shared SubLevel transition is used. Otherwise enter and
        // return share one axis, and exit and reenter share another. Each pair runs forward and
        // then backward, so pushing and popping animate in opposite directions.
        if (args.defaultTransition) {
            setTransition(PresentationLevel.SubLevel)
        } else {
            enterTransition = MaterialSharedAxis(2, true)
            returnTransition = MaterialSharedAxis(2, false)
            exitTransition = MaterialSharedAxis(0, true)
            reenterTransition = MaterialSharedAxis(0, false)
        }

        // The nav host is looked up in the activity's fragment manager, and its child fragment
        // manager is passed to the screen. The cast throws if no NavHostFragment is registered
        // under nav_host_fragment.
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val childFragmentManager = navHostFragment.childFragmentManager

        setContent {
            SelmeZoScreen.SelmeZoContent(findNavController(), childFragmentManager, requireActivity(), viewModel, onboardingTracker, analytics, args.contactId, args.isOrderCard, args.isPolicyHolder, args.addressData)
        }
    }
}
