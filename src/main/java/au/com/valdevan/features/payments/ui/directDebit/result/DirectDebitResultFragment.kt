/*
 * Shows the outcome of a direct debit setup from navigation arguments, presented as a popover.
 * Both the system back button and the screen's back action finish the whole activity instead of
 * returning to earlier steps.
 */
package au.com.valdevan.features.payments.ui.directDebit.result

import app.navigation2.PresentationLevel
import app.payments.DirectDebitResultBaseFragment
import app.payments.DirectDebitResultFragmentArgs
import app.payments.ScreenContent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDebitResultFragment: DirectDebitResultBaseFragment() {

    private val args: DirectDebitResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.Popover)
        val resultArgs = args
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed and back presses then fall through to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
        val resultData = resultArgs.data
        setContent {
            ScreenContent(
                resultData = resultData,
                onNavigateBack = { requireActivity().finish() }
            )
        }
    }
}
