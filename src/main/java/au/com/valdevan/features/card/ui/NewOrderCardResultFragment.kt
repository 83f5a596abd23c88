package au.com.valdevan.features.card.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.benefits.header.AnalyticsTracker
import app.navigation2.PresentationLevel
import app.navigation3.HiltBaseFragment
import app.navigation3.NewOrderCardResultFragmentArgs
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewOrderCardResultFragment : HiltBaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * These are navigation arguments, not a view model; inbox is passed to both the forward and
     * the back navigation helpers.
     */
    private val viewModel: NewOrderCardResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.Popover)
        setContent { Ui() }
        analytics.trackScreen(requireActivity(), AnalyticsScreen.ORDER_CARD_SUCCESS, mapOf("tealium_event_type" to "view"))
        // Bound to viewLifecycleOwner, so the callback goes away with the view; system back does
        // the same as the secondary button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { inboxNavigateBack(viewModel.inbox) }
    }

    @Composable
    private fun Ui() = NibAppTheme {
        Screen(
            title = stringResource(app.resource.R.string.success),
            message = stringResource(au.com.valdevan.features.card.R.string.order_card_success_message),
            primaryButtonTitle = stringResource(au.com.valdevan.features.card.R.string.new_card_result_primary_button),
            primaryButtonClick = { inboxNavigateForward(viewModel.inbox) },
            secondaryButtonTitle = stringResource(app.resource.R.string.not_now),
            tertiaryButtonTitle = null,
            onSecondaryButtonClick = { inboxNavigateBack(viewModel.inbox) },
        )
    }
}
