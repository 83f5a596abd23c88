/*
 * Shows the product info Compose screen for extras or hospital cover and tracks the matching
 * analytics screen each time its view is created. Its resume and pause hooks set the window's soft
 * input mode to the injected helper's mode and then back again, so that mode holds only while this
 * fragment is resumed. A result sent under the details key pops this fragment off the back stack.
 */
package au.com.valdevan.features.mycover.productinfo

import app.benefits.header.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import app.di.FactoryHolderD
import feedback.UsabillaLauncher
import app.ui.WindowInputMode
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.productinfo.HiltProductInfoFragment
import app.productinfo.ProductInfoFragmentArgs

@AndroidEntryPoint
class ProductInfoFragment : HiltProductInfoFragment() {

    @Inject lateinit var analytics: AnalyticsTracker

    @Inject lateinit var softInputModeHelper: WindowInputMode

    @Inject lateinit var feedbackHelper: UsabillaLauncher

    @Inject lateinit var navigationHelper: FactoryHolderD

    private val productInfoViewModel by navArgs<ProductInfoFragmentArgs>()

    /**
     * Resolved on first use, which is inside the result listener, after the view exists.
     */
    private val navController by lazy { findNavController() }

    override fun onResume() {
        super.onResume()
        (softInputModeHelper.window.get() as android.view.Window).setSoftInputMode(softInputModeHelper.softInputMode)
    }

    override fun onPause() {
        super.onPause()
        // SOFT_INPUT_ADJUST_NOTHING
        (softInputModeHelper.window.get() as android.view.Window).setSoftInputMode(48)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setTransition(PresentationLevel.SubLevel)
        // Any page type other than Extra, including Hospital, is tracked as the hospital
        // inclusions screen.
        val screen = if (productInfoViewModel.pageType ==
            ProductInfoType.Extra
        ) {
            AnalyticsScreen.PRODUCT_INFO_EXTRAS_COVER_INCLUSIONS
        } else {
            AnalyticsScreen.PRODUCT_INFO_HOSPITAL_COVER_INCLUSIONS
        }
        this.setFragmentResultListener("FROM_PRODUCT_INFO_DETAILS") { _: String, _: Bundle ->
            navController.popBackStack()
        }
        analytics.trackScreen(requireActivity(), screen)
        setContent {
            // The navigation handed to the screen is the injected helper's factory, not this
            // fragment's own nav controller.
            ProductInfo(
                navController = navigationHelper.factory,
                feedbackHelper = feedbackHelper,
            )
        }
    }
}
