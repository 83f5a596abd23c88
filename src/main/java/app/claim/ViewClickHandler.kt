/*
 * Handles view clicks for many screens through one listener type, where the integer kind picks the
 * action and the target is cast to the type that kind needs. Most kinds go back or up on the
 * target's navigation, others call a target's callback, refresh or fetch view-model data, start
 * the extend-cover activity with a shared-element transition, or finish a flexible app update.
 * Because the cast happens in onClick, a mismatched kind and target only fails, with
 * ClassCastException, on the first click. Kinds 14 and 25 do nothing, and any kind not listed
 * treats the target as a no-argument function.
 */
package app.claim

import android.app.ActivityOptions
import android.content.Intent
import android.util.Log
import android.view.View
import app.account.menu.ActionHolder
import app.account.menu.DialogFragmentHost
import app.coverlist.CoverAndExtrasFragment2
import app.dialog.WebFragment
import app.feed.ui.BaseFeedFragment
import app.feed.ui.BenefitViewHolder
import app.feed.ui.InactiveBenefitViewHolder
import app.feed.ui.SectionViewHolder
import app.navigation2.BaseInsetsActivity
import app.support.AppLog
import app.support.UrlPayloadParser
import app.support.findNavController
import app.ui4.ImageScanViewHolder
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.account.ui.importantInfo.ImportantInfoFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment
import au.com.valdevan.features.claims.AdditionalDocumentFragment
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import au.com.valdevan.features.claims.checklist.ClaimChecklistFragment
import au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerFragment
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import au.com.valdevan.features.common.FenraVelActivity
import au.com.valdevan.features.debug.analytics.TealiumTraceActivity
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.SwitchboardFragment
import au.com.valdevan.features.genericSectionContent.SectionContentFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.CoverAndExtrasFragment
import au.com.valdevan.features.mycover.CoverDocumentsFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.rewards.ui.RewardsFragment
import au.com.valdevan.features.security.ui.SecurityActivity
import com.google.android.material.datepicker.MaterialDatePicker
import timber.log.Timber
import androidx.core.app.ActivityOptionsCompat as SceneTransitionOptions

class ViewClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            7 -> (target as DialogFragmentHost).dismissDialog()
            // action() is read at click time, so the callback gets the holder's current action,
            // not one captured at construction.
            6 -> (target as ActionHolder).let { holder -> holder.callback.invoke(holder.action()) }
            5 -> (target as ClaimDisclaimerFragment).findNavController().navigateUp()
            // The back stack is popped first and the seen event is emitted afterwards;
            // lazyDelegate must hold a Boolean or the cast throws.
            4 -> (target as ClaimChecklistFragment).apply {
                findNavController().popBackStack()
                // Reading value forces the lazy value on the first click if it has not been
                // computed yet.
                val shouldMarkAsSeen = lazyDelegate.value as Boolean

                if (shouldMarkAsSeen) {
                    viewModel.emitEvent(ClaimAttachmentViewModel.ClaimEvent.HAS_SEEN_CHECKLIST)
                }
            }
            3 -> (target as CoverAndExtrasFragment2).apply {
                // The retry is tracked before refresh(true) is called.
                screenTracker.trackEvent(
                    eventLabel = "retry_clicked",
                    context = requireActivity(),
                    screen = AnalyticsScreen.COVER,
                )
                // The retry reloads extras data through refresh(true).
                extrasViewModel.refresh(true)
            }
            2 -> (target as CoverDocumentsFragment).findNavController().navigateUp()
            1 -> (target as CoverAndExtrasFragment).apply {
                val activity =
                    requireActivity() as MainActivity

                // Null cover state or null rawValue give an empty string; the {app_scheme}
                // placeholder is replaced by the fixed scheme text, so "{app_scheme}://x?a=1"
                // keeps its path and query.
                val action = (viewModel.coverState.value
                    ?.rawValue ?: "")
                    .replace("{app_scheme}", "nib-member-app")
                // If the rewritten action has query parameters, the payload is parsed from it;
                // otherwise the state's own actionData is used, which is null when there is no
                // cover state.
                val actionData =
                    if (UrlPayloadParser.hasQueryParameters(action)) {
                        UrlPayloadParser.parseUrlPayload(action)
                    } else {
                        viewModel.coverState.value?.actionData
                    }

                // The clicked view is the shared element, paired by the transition name from
                // resources.
                val transitionOptions = SceneTransitionOptions.makeSceneTransitionAnimation(
                    activity,
                    v,
                    activity.resources.getString(R.string.btn_extend_cover_transition_name),
                )
                // The clicked view is added to the activity's pendingViews before the new activity
                // starts.
                activity.pendingViews.add(v)
                val intent = Intent(activity, ExtendCoverActivity::class.java).apply {
                    // The chosen payload travels under the "actionDataKey" extra and may be null.
                    putExtra("actionDataKey", actionData)
                }
                activity.startActivity(intent, transitionOptions.toBundle())
            }
            0 -> (target as AdditionalDocumentFragment).findNavController().navigateUp()
            8 -> (target as ImageScanViewHolder).onNoTextWarningClicked.invoke()
            // Throws ClassCastException unless the summary fragment's screen host is a
            // ClaimActivity.
            9 -> ((target as ClaimSummaryFragment).claimScreenHost.value as ClaimActivity)
                .cancelReview(AnalyticsScreen.CLAIM_REVIEW)
            10 -> (target as ImportantInfoFragment).findNavController().navigateUp()
            11 -> {
                // The update repository is taken from the activity's dashboard view model and its
                // manager is used below.
                val coordinator = (target as BaseInsetsActivity).dashboardViewModel.appUpdateRepo
                Timber.d("Flexible app update flow completed.")
                val updateHelper = coordinator.updateManager
                // The listener flag is cleared and the install-state listener is removed before
                // completion is requested, so later install-state callbacks no longer reach this
                // coordinator.
                updateHelper.isListenerRegistered = false
                updateHelper.unregisterListener(coordinator.installStateListener)
                // Completion is asked for only after the listener is gone.
                updateHelper.appUpdateManager.completeUpdate()
            }
            12 -> (target as FenraVelActivity).onBackPressedDispatcher.onBackPressed()
            13 -> (target as WebFragment).showConfirmDialog()
            // 14 and 25 are the feedback SDK's own views (ViewController, BannerView2), which its stand-in doesn't draw.
            14 -> Unit
            15 -> (target as TealiumTraceActivity).onBackPressedDispatcher.onBackPressed()
            // requireView throws if the picker has no view, and the non-null assertion throws if
            // the header toggle is not in it; otherwise the click is forwarded to that toggle.
            16 -> (target as MaterialDatePicker<*>).requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
            17 -> (target as NibCardPaymentActivity).onBackPressedDispatcher.onBackPressed()
            18 -> (target as AllAlertsActivity).onBackPressedDispatcher.onBackPressed()
            // The listener is cast unchecked to a no-argument function, and its result is
            // discarded.
            19 -> ((target as InactiveBenefitViewHolder).listener as () -> Any?)
                .invoke()
            20 -> { (target as BenefitViewHolder).onCallUsClick.invoke() }
            // Passes false to the welcome-screen flag on each click.
            21 -> (target as BaseFeedFragment).viewModel.setHasSeenWelcomeScreen(false)
            22 -> { ((target as SectionViewHolder).clickListener as () -> Any?).invoke() }
            23 -> (target as SwitchboardFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            24 -> (target as CreatePinFragment).navigateBack()
            25 -> Unit
            // Each click triggers a new rewards fetch.
            26 -> (target as RewardsFragment).viewModel.fetchRewards()
            27 -> (target as SecurityActivity).onBackPressedDispatcher.onBackPressed()
            28 -> (target as SectionContentFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> (target as () -> Any?).invoke()
        }
    }
}
