/*
 * Dispatches a stored integer kind to one fixed action on a stored target, so a single class can
 * stand in for many zero-argument lambdas. invoke casts target to the type that kind expects, then
 * returns a looked-up object, a count, a flag or Unit for actions run only for their effect. A
 * target of the wrong type fails with ClassCastException at the cast. Kinds 0 to 28 are listed
 * explicitly; any other value, negative ones included, falls into the final branch and expects a
 * ScanFlowLauncher.
 */
package app.refresh

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.R
import au.com.valdevan.common.services.FirebaseTokenRefreshService
import au.com.valdevan.common.widget.SearchBarScrollingBehavior
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtonsBehaviour
import au.com.valdevan.features.claims.AdditionalDocumentFragment
import au.com.valdevan.features.claims.CheckCreditPaymentFragment
import au.com.valdevan.features.claims.ClaimSubmissionFragment
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.checklist.ClaimChecklistFragment
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressSuccessFragment
import au.com.valdevan.features.mycover.CoverDocumentsFragment
import au.com.valdevan.features.mycover.VisaDetailFragment
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import app.claim.ClaimScreenHost
import app.claims.ui.ScanFlowLauncher
import app.claims.preview2.ClaimPreviewState
import claimpreview.PreviewStateReducers
import app.claims.setup.LazyClaimWorkflowHolder
import concurrency.coroutineLauncher
import app.selrinia.ErrorNotifyCoroutine
import app.selrinia.SaveDetailsCoroutine
import app.account.menu.HomeNavigator
import app.sydalor.MarketingPromptFragment
import app.sydalor.MarketingPromptViewModel
import marketing.SubmitBlock
import app.sydalor.SubmitFailureHandler
import app.editmember.EditMemberDetailState
import memberdetails.MemberStateReducers
import productinfo.ProductInfoViewModel
import store.ModelStore
import toggle.ToggleState

/**
 * Zero-argument callbacks; [kind] selects the action performed on [target].
 */
class ActionThunk(
    val kind: Int,
    val target: Any,
) : () -> Any? {

    /**
     * The result is typed Any?, so callers cast it back; branches that only have effects end in
     * Unit so that every branch yields a value.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(): Any? = when (kind) {
        // Combines the service's I/O dispatcher and its job into one coroutine context before
        // handing it on.
        0 -> { val r = target as FirebaseTokenRefreshService
            Fe.G_2.b(r.ioDispatcher + r.serviceJob)
        }
        1 -> { val f = target as EditAddressSuccessFragment
            C8.z_2.a(f).navigateUp()
            Unit }
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast throws unless the activity implements ClaimScreenHost.
        2 -> (target as AdditionalDocumentFragment).requireActivity() as ClaimScreenHost
        3 -> (target as CheckCreditPaymentFragment).requireActivity() as ClaimScreenHost
        4 -> (target as ClaimSubmissionFragment).requireActivity() as ClaimScreenHost
        5 -> { val s = target as EditMemberDetailState
            // Null stored numbers compare as empty strings: stored null and "123" edited to "" and
            // "" counts as a change with both numbers empty, so the result is true.
            val cd = s.contactData
            // Unchanged numbers give false; otherwise true only when both numbers are empty.
            if ((cd.mobilePhone ?: "") == s.mobilePhone && (cd.homePhone ?: "") == s.homePhone) false
            else s.mobilePhone.isEmpty() && s.homePhone.isEmpty() }
        6 -> (target as ClaimCategoriesFragment).requireActivity() as ClaimScreenHost
        // Works only while the hosting activity is MainActivity.
        7 -> ((target as CoverDocumentsFragment).requireActivity() as MainActivity).mainNavController()
        8 -> { val f = target as VisaDetailFragment
            C8.z_2.a(f).navigateUp()
            Unit }
        // Returns the target itself unchanged.
        9 -> target
        // Gives false both when the fragment has no arguments and when the key is absent, since
        // getBoolean defaults to false.
        10 -> (target as ClaimChecklistFragment).arguments?.getBoolean("is_claim_launch_mode") ?: false
        11 -> ((target as ProductInfoFragment).requireActivity() as MainActivity).mainNavController()
        12 -> { val vm = target as ProductInfoViewModel
            vm.updateState(MemberStateReducers(17))
            Unit }
        13 -> { val h = target as LazyClaimWorkflowHolder
            // API 31 and above reach the default vibrator through VibratorManager; older versions
            // read the vibrator service directly.
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= 31) {
                (h.context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
            } else {
                h.context.getSystemService("vibrator") as Vibrator
            }
            vibrator
        }
        // Height is 0 while composeView is null.
        14 -> (target as SearchBarScrollingBehavior).composeView?.height ?: 0
        15 -> (target as AnchoredButtons).resources.getBoolean(2131034123)
        16 -> (target as AnchoredButtonsBehaviour).context.getColor(
            R.color.anchored_buttons_elevation_overlay_color)
        // Creates a fresh Compose state on each call, seeded from checked with null read as false;
        // the structural policy treats a write equal by == as no change.
        17 -> androidx.compose.runtime.mutableStateOf((target as ToggleState).checked ?: false, androidx.compose.runtime.structuralEqualityPolicy())
        18 -> { val ui = target as MarketingPromptFragment
            // Passes the fragment's default view-model creation extras along with an argument
            // thunk of kind 19 bound to the fragment.
            C8.W3_2.c(ui.defaultViewModelCreationExtras, ArgumentThunk(19, ui)) }
        19 -> { val vm = target as MarketingPromptViewModel
            // The submit coroutine runs in viewModelScope, so it is cancelled when the view model
            // is cleared; failures go to SubmitFailureHandler.
            vm.viewModelScope.coroutineLauncher(
                block = SubmitBlock(vm, null),
                onError = SubmitFailureHandler(vm, null, null),
            )
            Unit
        }
        20 -> (target as ClaimPreviewFragment).requireActivity() as ClaimScreenHost
        // Fully qualified because this AdditionalDocumentFragment is a different class from the
        // one imported for kind 2.
        21 -> { val f = target as au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentFragment
            f.claimSubmissionNavigationHandler.navigateBack(AnalyticsScreen.CLAIMS_ADDITIONAL_DOCUMENT)
            Unit }
        // Counts image scans, 0 when the list is null.
        22 -> (target as ClaimPreviewState).imageScans?.size ?: 0
        23 -> { val stub = target as ModelStore
            stub.currentValue() }
        24 -> { val c = target as Pe.f_2
            val descriptor = D8.l5_2.c("kotlinx.serialization.Polymorphic", Re.c_2.b,
                arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), ArgumentThunk(25, c))
            Re.b_2(descriptor, c.a)
        }
        25 -> { val f = target as SelriNiaPaymentActivity
            f.finish()
            Unit }
        26 -> { val vm = target as SelriNiaPaymentViewModel
            // The state is updated before the save coroutine is launched.
            vm.updateState(PreviewStateReducers(16))
            vm.coroutineScope.coroutineLauncher(
                block = SaveDetailsCoroutine(vm, null),
                onError = ErrorNotifyCoroutine(vm, null),
            )
            Unit
        }
        27 -> { val descriptor = target as Re.i_2
            Te.T_2.e(descriptor, descriptor.k_2) }
        // Kind 28 and the else branch both return a NavHostFragment's controller, but look it up
        // under different container ids; if no fragment has that id, the null result fails the
        // cast.
        28 -> { val nav = target as HomeNavigator
            ((nav.fragmentManagerProvider.get() as FragmentManager).findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
                .navController }
        else -> { val nav = target as ScanFlowLauncher
            ((nav.fragmentManagerProvider.get() as FragmentManager).findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController }
    }
}
