/*
 * Shows the final screen of the cover extension flow from its navigation arguments and picks the
 * analytics screen and button actions by result type. It inflates the data-bound layout, adjusts
 * the window when the content has an icon, and blocks back presses, so the only way out is a
 * button that finishes the hosting extension activity. Only the success result schedules the
 * feedback prompt.
 */
package au.com.valdevan.features.mycover.studentextension

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import app.adapter.text.addBackCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ResultScreenBinding
import feedback.UsabillaLauncher
import javax.inject.Inject
import com.google.android.material.transition.MaterialSharedAxis as TransitionSpec

@AndroidEntryPoint
class ExtendCoverResultScreenFragment : HiltExtendCoverResultScreenFragment() {

    lateinit var binding: ResultScreenBinding

    /**
     * The cast runs on first use, which is a button click, so hosting this fragment in any other
     * activity throws ClassCastException at that click.
     */
    val extendCoverActivity: ExtendCoverActivity by lazy { requireActivity() as ExtendCoverActivity }

    /**
     * Holds the navigation arguments, not a view model: the result data and the result type.
     */
    private val viewModel: ResultScreenFragmentArgs by navArgs()

    @Inject
    lateinit var feedbackProvider: UsabillaLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Entering and reentering run the shared axis forward, while exiting and returning run it
        // backward.
        enterTransition = TransitionSpec(2, true)
        exitTransition = TransitionSpec(2, false)
        reenterTransition = TransitionSpec(2, true)
        returnTransition = TransitionSpec(2, false)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.result_screen_fragment,
            container,
            false,
        )
        // Ties the binding's observed data to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerBinding.setVisible(true)

        val resultScreenData = viewModel.resultData

        // When the content has an icon, the status bar turns transparent and the root and header
        // illustration get their spacing adjusted by the helpers.
        if (resultScreenData.content.isIconAvailable(requireContext())) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
            updatePaddingToBottom(binding.root, true)
            updateMarginToTop(binding.headerBinding.homeIllustrationImage, false)
        }

        // This prevents the "back" button being used to leave the screen
        requireActivity().onBackPressedDispatcher.addBackCallback(
            viewLifecycleOwner
        ) {
            // The callback is enabled and does nothing, so it consumes every back press; because
            // it is registered with the view lifecycle, it is removed along with the view.
            return@addBackCallback
        }

        // Each case replaces the result data's button actions with finishing the activity; a
        // missing button stays missing because copy is only called on a non-null one.
        when (viewModel.resultType) {
            ResultScreenType.Success -> {
                screenTracker.trackScreen(requireActivity(), AnalyticsScreen.EXTEND_COVER_SUCCESS)

                // Set up the button to close the app
                binding.result =
                    resultScreenData.copy(
                        buttonData = resultScreenData.buttonData.copy(
                            primaryButton = resultScreenData.buttonData.primaryButton?.copy(
                                onClick = { extendCoverActivity.finish() },
                            ),
                        ),
                    )
                // The wait is zero seconds, and this is the only case that schedules feedback.
                feedbackProvider.scheduleAfterSeconds(maxWaitSeconds = 0)
            }

            ResultScreenType.Ineligible -> {
                screenTracker.trackScreen(requireActivity(), AnalyticsScreen.EXTEND_COVER_QUOTE_INELIGIBLE)

                // This button HAS to go back to my_cover and nowhere else
                binding.result =
                    resultScreenData.copy(
                        buttonData = resultScreenData.buttonData.copy(
                            primaryButton = resultScreenData.buttonData.primaryButton?.copy(
                                onClick = { extendCoverActivity.finish() },
                            ),
                            textButton = resultScreenData.buttonData.textButton?.copy(
                                onClick = { extendCoverActivity.finish() },
                            ),
                        ),
                    )
            }

            // The buttons match the ineligible case; only the tracked screen differs.
            ResultScreenType.Unavailable -> {
                screenTracker.trackScreen(requireActivity(), AnalyticsScreen.EXTEND_COVER_UNAVAILABLE)

                // This button HAS to go back to my_cover and nowhere else
                binding.result =
                    resultScreenData.copy(
                        buttonData = resultScreenData.buttonData.copy(
                            primaryButton = resultScreenData.buttonData.primaryButton?.copy(
                                onClick = { extendCoverActivity.finish() },
                            ),
                            textButton = resultScreenData.buttonData.textButton?.copy(
                                onClick = { extendCoverActivity.finish() },
                            ),
                        ),
                    )
            }
        }

        return binding.root
    }
}
