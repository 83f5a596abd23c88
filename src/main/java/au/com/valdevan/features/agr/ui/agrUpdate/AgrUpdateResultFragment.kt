/*
 * Shows the result of an agreement update as a popover, built from the result data in the
 * navigation arguments. Logs the success screen view. Both the on-screen back action and the
 * system back button finish the whole activity rather than returning to the update form.
 */
package au.com.valdevan.features.agr.ui.agrUpdate

import agrupdate.AgrUpdateResultBaseFragment
import agr.update.result.AgrUpdateResultFragmentArgs
import app.benefits.header.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import app.navigation2.PresentationLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AgrUpdateResultFragment : AgrUpdateResultBaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val args: AgrUpdateResultFragmentArgs by navArgs()

    /**
     * Lazy because the navigation arguments are only readable once the fragment is attached.
     */
    private val resultArgs by lazy { args.resultData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(requireActivity(), AnalyticsScreen.AGR_UPDATE_SUCCESS)
        setTransition(PresentationLevel.Popover)
        setContent {
            AgrUpdateResultScreen(
                args = resultArgs,
                onBackPressed = {
                    requireActivity().finish()
                })
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not registered twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
    }
}
