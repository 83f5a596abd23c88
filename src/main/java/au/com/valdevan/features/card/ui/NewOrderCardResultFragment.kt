package au.com.valdevan.features.card.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.benefits.header.AnalyticsTracker
import app.navigation2.AnchoredButtonData
import app.navigation2.PresentationLevel
import app.navigation2.ResultScreenButton
import app.navigation3.HiltBaseFragment
import app.navigation3.NewOrderCardResultFragmentArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.ResultScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewOrderCardResultFragment : HiltBaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * These are navigation arguments, not a view model: the result screen's data.
     */
    private val viewModel: NewOrderCardResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.Popover)
        setContent { Ui() }
        analytics.trackScreen(requireActivity(), AnalyticsScreen.ORDER_CARD_SUCCESS, mapOf("tealium_event_type" to "view"))
        // Bound to viewLifecycleOwner, so the callback goes away with the view; system back does
        // the same as the text button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onRetry() }
    }

    // The result screen's one text button (and system back) closes the order flow.
    fun onRetry() = requireActivity().finish()

    @Composable
    private fun Ui() = ResultScreen(viewModel.resultData.copy(anchoredButtonData = AnchoredButtonData(
        textButton = ResultScreenButton(title = stringResource(R.string.dialog_ok), icon = R.drawable.ic_result_button, onClick = { onRetry() }))))
}
