/*
 * Backs many screens with one OnBackPressedCallback: an integer id picks the behaviour and an
 * untyped target supplies the object it acts on, such as a fragment, activity, FragmentManager,
 * NavController or bottom sheet. The constructors fix the id, the target and whether the callback
 * starts enabled, and handleOnBackPressed casts the target to the type that id expects before
 * calling into it. Some branches disable or remove the callback so that later presses pass on to
 * other handlers. The file-level suppression allows access to FragmentManager members that Kotlin
 * visibility would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.claims.categories

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.claim.ClaimScreenHost
import app.flow.NavigableFragment
import app.flow.SecondaryNavigableFragment
import app.inbox.InboxFilterAll
import app.inbox.InboxFilterFlagged
import app.profile.AppServices as LaunchIntents
import androidx.navigation.NavController
import app.overlay.OverlayFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import au.com.valdevan.features.debug.DebugMenuActivity
import au.com.valdevan.features.feed.SwitchboardActivity
import au.com.valdevan.features.inbox.ui.InboxFragment
import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentSuccessFragment
import com.braintreepayments.api.BottomSheetFragment
import com.braintreepayments.api.BottomSheetState
import com.braintreepayments.api.BottomSheetViewAdapter
import com.braintreepayments.api.BottomSheetViewType
import com.braintreepayments.api.DropInActivity

/** Back-press callback whose behaviour is selected by [id] and applied to [target]. */
class ActionDispatcher : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed and must match the runtime type of target, or the
     * cast there throws ClassCastException.
     */
    val id: Int
    val target: Any

    /**
     * Starts enabled, so presses are handled as soon as the callback is added to a dispatcher.
     */
    constructor(id: Int, target: Any) : super(true) {
        this.id = id
        this.target = target
    }

    /**
     * Same id and target, but the callback starts disabled and is skipped by the dispatcher until
     * something enables it.
     */
    constructor(target: Any, flag: Boolean, id: Int) : super(false) {
        this.id = id
        this.target = target
    }

    /**
     * Wraps an arbitrary handler with id fixed at 13, so a press calls onBackPressed with this
     * callback and the handler can disable or remove it.
     */
    constructor(onBackPressed: Function1<OnBackPressedCallback, Unit>, enabled: Boolean) : super(enabled) {
        this.id = 13
        this.target = onBackPressed
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        val target = this.target
        // Ids 0 to 17 have their own branches, and any other value, negatives included, falls
        // through to the card-ordering step.
        when (id) {
            0 -> {
                // The host activity must be a ClaimActivity, and the review is cancelled with the
                // categories screen as the analytics screen.
                val claimScreenHost = (target as ClaimCategoriesFragment).requireActivity() as ClaimScreenHost
                val analyticsScreen = AnalyticsScreen.CLAIM_CATEGORIES
                (claimScreenHost as ClaimActivity).cancelReview(analyticsScreen)
            }
            1 -> (target as ClaimPreviewFragment).showExitDialog()
            2 -> (target as NavigableFragment).flowNavigator().navigateBack()
            3 -> (target as SecondaryNavigableFragment).flowNavigator().navigateBack()
            4 -> (target as DirectDebitResultFragment).requireActivity().finish()
            5 -> (target as MakePaymentSuccessFragment).finishWithResult(null)
            6 -> {
                val fragmentManager = target as FragmentManager
                // Pending transactions run first so the enabled check and the pop see the current
                // back stack; if the manager's own callback is disabled, the press goes to its
                // dispatcher instead.
                fragmentManager.execPendingActions(true)
                if (fragmentManager.mOnBackPressedCallback.isEnabled) {
                    fragmentManager.popBackStackImmediate()
                } else {
                    fragmentManager.mOnBackPressedDispatcher.onBackPressed()
                }
            }
            7 -> {
                val activity = target as DebugMenuActivity
                // Back starts the intent from createSplashIntent rather than finishing the debug
                // menu.
                activity.startActivity(LaunchIntents.createSplashIntent(activity, false, 30))
            }
            // Nothing happens when the overlay has no back handler.
            8 -> (target as OverlayFragment).backHandler?.onBackPressed()
            9 -> {
                (target as Fragment).parentFragmentManager.popBackStack()
                // Removing the callback after one pop stops later presses from being intercepted
                // here, and id 11 does the same.
                remove()
            }
            10 -> {
                val sheet = target as BottomSheetFragment
                val presenter = sheet.bottomSheetPresenter
                // The view type is read only when the presenter has a view holder, so with none it
                // stays null and the press is ignored.
                val holder = presenter.viewHolder as BottomSheetFragment?
                var viewType: BottomSheetViewType? = null
                if (holder != null) {
                    val currentItem = holder.viewPager.currentItem
                    viewType = presenter.visibleFragment
                }
                when (viewType) {
                    BottomSheetViewType.VAULT_MANAGER -> {
                        val vaultPresenter = sheet.bottomSheetPresenter
                        val vaultHolder = vaultPresenter.viewHolder as BottomSheetFragment?
                        if (vaultHolder != null) {
                            val viewPager = vaultHolder.viewPager
                            vaultPresenter.dismissVaultManager()
                        }
                    }
                    // The callback is removed only after the slide-down finishes, through the
                    // completion lambda.
                    BottomSheetViewType.SUPPORTED_PAYMENT_METHODS -> sheet.slideDownBottomSheet { remove() }
                    else -> {}
                }
            }
            11 -> {
                (target as Fragment).parentFragmentManager.popBackStack()
                remove()
            }
            12 -> {
                val dropInViewModel = (target as DropInActivity).dropInViewModel
                dropInViewModel.bottomSheetState.value = BottomSheetState.HIDE_REQUESTED
            }
            13 -> (target as Function1<OnBackPressedCallback, Unit>).invoke(this)
            14 -> {
                // Disabling first keeps the re-dispatched press from coming back to this callback
                // if it is registered on that same dispatcher.
                isEnabled = false
                (target as SwitchboardActivity).onBackPressedDispatcher.onBackPressed()
            }
            15 -> (target as CreatePinFragment).navigateBack()
            16 -> {
                val fragment = target as InboxFragment
                val currentFilter = fragment.viewModel.currentFilter.value
                val flagged = InboxFilterFlagged.instance
                // From the flagged filter, back leaves the screen; from any other filter it
                // switches to flagged when flaggedAvailable is true, and to all otherwise, with
                // postValue applying the change asynchronously.
                if (currentFilter == flagged) {
                    isEnabled = false
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    val inboxViewModel = fragment.viewModel
                    val flaggedAvailable = inboxViewModel.flaggedAvailable.value == true
                    val filterSelection = inboxViewModel.filterSelection
                    if (flaggedAvailable) {
                        filterSelection.postValue(flagged)
                    } else {
                        filterSelection.postValue(InboxFilterAll.instance)
                    }
                }
            }
            17 -> (target as NavController).popBackStack()
            else -> (target as OrderNewCardFragment).navigateToNextStep()
        }
    }
}
