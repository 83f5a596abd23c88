/*
 * Shows the review step of the direct debit flow. A fragment-scoped ReviewViewModel is built by
 * its Hilt factory around the activity-shared DirectDebitViewModel, and the Compose screen
 * receives it together with the dialog manager, the injected adapter and a navigate-up action.
 * Unlike the other steps, it sets its four transitions directly instead of passing a presentation
 * level.
 */
package au.com.valdevan.features.payments.ui.directDebit.review

import app.directdebit3.DirectDebitReviewHiltBase
import app.directdebit3.ReviewScreenContent
import app.directdebit3.ReviewViewModel
import app.benefits.header.NavigationHandler as PaymentScheduleAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.dialog.DialogManager
import com.google.android.material.transition.MaterialSharedAxis as ContentVisibility
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitReviewFragment : DirectDebitReviewHiltBase() {


    @Inject
    lateinit var reviewAdapter: PaymentScheduleAdapter

    @Inject
    lateinit var navigator: DialogManager

    private val viewModel: DirectDebitViewModel by activityViewModels()
    private val reviewViewModel: ReviewViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ReviewViewModel.Factory> { factory ->
                factory.create(viewModel)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MaterialSharedAxis with axis 0 slides along the X axis; forward is true for enter and
        // exit and false for return and reenter, so going back plays the motion reversed.
        setEnterTransition(ContentVisibility(0, true))
        setReturnTransition(ContentVisibility(0, false))
        setExitTransition(ContentVisibility(0, true))
        setReenterTransition(ContentVisibility(0, false))
        setContent {
            ReviewScreenContent(
                dialogs = navigator,
                navigateUp = { findNavController().navigateUp() },
                viewModel = reviewViewModel,
                reviewAdapter = reviewAdapter
            )
        }
    }
}
