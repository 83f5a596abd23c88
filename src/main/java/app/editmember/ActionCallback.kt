/*
 * Runs one of many unrelated UI, navigation, payment and serialization actions from a single
 * `Function0`, choosing the branch by the integer `kind` and casting the captured `first` and
 * `second` values to whatever that branch expects. Callers pick the behaviour by the `kind` they
 * pass; a wrong pairing of `kind` and value types only fails, with a `ClassCastException`, when
 * the callback is invoked. Most branches end in `Unit`, while kinds 11, 14, 15 and 16 return a
 * serial descriptor or a name-to-index map.
 */
package app.editmember

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.text.method.LinkMovementMethod
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.auth.flow.RetryInitBlock
import app.auth.flow.RetryInitErrorHandler
import app.di.ClaimCategoryPreviewNavAction
import app.common.AnalyticsHelpers
import app.common.CoroutineHelpers
import app.common.DialogHelpers
import app.sensor.SensorListener
import app.directdebit4.DirectDebitPaymentState
import app.directdebit4.FetchFrequenciesLambda
import app.directdebit4.PaymentErrorReporter
import app.feed.ui.ActionDialogFragment
import app.feed.ui.BaseFeedFragment
import app.feed.ui.DelayedFeedReload
import app.hops2.ActionItem
import app.inject.ModelStore
import app.makepayment.BraintreeNonceHandler
import app.makepayment.MakePaymentUpdate
import app.makepayment.PaymentValidity
import app.navigation.impl.ContactUsNavigator
import app.payment.selection.PaymentStateReducer
import app.productinfo.ProductInfoPanel
import app.products.sync.ProductItem
import app.products.sync.ProductsState
import app.support.RendererFactory
import app.navigation2.BaseInsetsActivity
import app.ui.DialogManager
import app.navigation2.ResultScreenButton
import app.ui.callbacks.ClickActionLambda
import app.ui.CardOrPayPal
import app.adapter.text.DirectDebitScreens
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert.AlertLevel
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.features.app.AppErrorActivity
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentData
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentFragment
import au.com.valdevan.features.mycover.studentextension.DocumentLink
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonNames

/**
 * Runs one of several callbacks, chosen by [kind], on the captured [first] and [second] values.
 */
class ActionCallback(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * Puts the callback in `first` and the button in `second`, the reverse of the parameter order,
     * because branch 19 reads them that way.
     */
    constructor(button: ResultScreenButton, onAction: (Any?) -> Unit) : this(onAction, 19, button)

    /**
     * The casts are unchecked because both fields are `Any?`; each branch relies on the creator
     * having paired `kind` with matching types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Passes the inverse of the current flag, so each call flips it: a state with `false`
            // sends `true`. `AddressSectionContent` uses this for its same-address row.
            0 -> (first as Function1<Any?, Any?>)
                .invoke(!(second as EditMemberDetailState).isPostalAddressSameAsResidential)
            1 -> {
                // The `Activity` is used as the `Context` for string lookup and the markdown
                // renderer.
                val context: Context = second as Activity
                val title = context.getString(R.string.member_detail_email_disclaimer_title)
                val message = RendererFactory.create(context)
                    .toMarkdown(context.getString(R.string.member_detail_email_disclaimer_message))
                // `LinkMovementMethod` makes links in the rendered markdown message tappable
                // inside the dialog.
                DialogManager.showDialog(first as DialogManager, title, message, LinkMovementMethod.getInstance(), 4)
            }
            // Unregistering only detaches the listener if `second` is the same instance that was
            // registered.
            2 -> (first as SensorManager).unregisterListener(second as SensorListener)
            3 -> (first as Function1<Any?, Any?>).invoke((second as ProductInfoPanel).action)
            4 -> (first as Function1<Any?, Any?>).invoke(second as ComposeView)
            // Sends the negation of the current boolean state, so repeated calls alternate between
            // `true` and `false`.
            5 -> (first as Function1<Any?, Any?>).invoke(!(second as State<Boolean>).value)
            6 -> {
                val screen = AnalyticsScreen.PUSH_ENROLMENT_ENROLLED
                val activity = first as BaseInsetsActivity
                // The click is tracked before `finish()`, while the activity is still usable as
                // the tracking context.
                AnalyticsHelpers.trackClick(second as AnalyticsTracker, activity, screen, "done_clicked")
                activity.finish()
            }
            7 -> {
                val fragment = first as AdditionalDocumentFragment
                val handler = fragment.claimSubmissionNavigationHandler
                val args = fragment.args
                val item = second as ClaimCategoryItem
                val navController: androidx.navigation.NavController = handler.navController
                // The destination action pairs the chosen category item with the flow type from
                // the fragment's arguments.
                navController.n(ClaimCategoryPreviewNavAction(item, args.flowType))
            }
            8 -> (first as Function1<Any?, Any?>).invoke((second as AdditionalDocumentData).learnMoreAction)
            9 -> (first as Function1<Any?, Any?>).invoke((second as ModelStore).selectedIndex())
            10 -> {
                val activity = first as BaseInsetsActivity
                // Title and message come from raw resource ids, while the buttons use named
                // strings.
                val title = activity.getString(2132017354)
                val message = activity.getString(2132017353)
                val confirm = activity.getString(R.string.claim_preview_exit_confirm)
                val cancel = activity.getString(R.string.claim_preview_exit_cancel)
                DialogHelpers.showAlertDialog(
                    activity,
                    title,
                    message,
                    confirm,
                    cancel,
                    ClickActionLambda(second as Function0<*>, 5),
                    144,
                )
            }
            // Returns a descriptor named by `first` whose builder is derived from the sealed-class
            // serializer in `second`.
            11 -> return buildSerialDescriptor(
                first as String,
                Re.c_2.c,
                builder = Pe.g_2(second as kotlinx.serialization.SealedClassSerializer<*>, 0),
            )
            12 -> {
                (first as FocusManager).clearFocus(true)
                (second as Function0<*>).invoke()
            }
            13 -> (first as Function1<Any?, Any?>).invoke(second as ClaimCategoryItem)
            14 -> {
                val serializer = first as Pe.a_2
                // Reuses the descriptor already held by the serializer when there is one.
                var descriptor: Te.V? = serializer.c as Te.v_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    // Otherwise creates one named by `second`, sized to the number of enum
                    // constants. For example, three constants give size 3.
                    descriptor = Te.v_2(second as String, values.size)
                    for (value in values) {
                        // Each constant's name is added in declaration order, so an element's
                        // index matches the constant's ordinal.
                        descriptor.m(value.name, false)
                    }
                }
                return descriptor
            }
            15 -> return buildSerialDescriptor(
                first as String,
                Re.l.e,
                builder = Re.h_2(6, second as kotlinx.serialization.internal.ObjectSerializer<*>),
            )
            // Builds a map from alternative JSON names to element indices for the descriptor in
            // `first`.
            16 -> {
                val map = LinkedHashMap<String, Int>()
                val json = second as kotlinx.serialization.json.Json
                val descriptor = first as SerialDescriptor
                // Names are lowercased only when the `json` flag `a.m` is set and the descriptor
                // is an enum.
                val lowercase = json.a.m && descriptor.kind == SerialKind.ENUM
                Ve.l.q(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // `singleOrNull` yields null when an element carries zero or several
                    // `JsonNames` annotations, so in both cases no alternative names are added.
                    val annotation = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    annotation?.names?.forEach {
                        val name = if (lowercase) it.lowercase() else it
                        Ve.l.g(map, descriptor, name, index)
                    }
                    // An element's own name is added only in the lowercase case. For example, enum
                    // element `RED` with `@JsonNames("crimson")` at index 0 gives `crimson`→0 and
                    // `red`→0.
                    val elementName = if (lowercase) descriptor.getElementName(index).lowercase() else null
                    if (elementName != null) {
                        Ve.l.g(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as `emptyMap()` instead of the allocated map.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            17 -> {
                (first as FocusManager).clearFocus(true)
                val model = second as MakePaymentViewModel
                // Focus is cleared first. Then any validity other than `Valid` sends one update,
                // and only `Valid` sends the other.
                if (model.uiState.value.validity != PaymentValidity.Valid) {
                    model.updateState(MakePaymentUpdate(model, 4))
                } else {
                    model.updateState(PaymentStateReducer(11))
                }
            }
            18 -> {
                // `!!` throws if no document link was captured.
                val link = (second as DocumentLink?)!!
                (first as Function1<Any?, Any?>).invoke(link.url)
            }
            19 -> {
                val action = (second as ResultScreenButton).action
                // A button without an action does nothing.
                if (action != null) {
                    (first as Function1<Any?, Any?>).invoke(action)
                }
            }
            20 -> {
                // A null alert level makes the callback a no-op.
                val level = (first as ConfigResponse.Data.Config.Notifications.Alert).level
                if (level != null) {
                    val activity = second as AppErrorActivity
                    when (level) {
                        AlertLevel.ERROR -> {
                            val viewModel = activity.viewModel
                            // On `ERROR`, initialisation is retried in the view model's scope,
                            // with failures routed to `RetryInitErrorHandler`.
                            CoroutineHelpers.launchCatching(
                                viewModel.viewModelScope,
                                null,
                                RetryInitBlock(viewModel, null),
                                RetryInitErrorHandler(null, viewModel, false),
                                1,
                            )
                        }
                        AlertLevel.WARNING -> {
                            val intent = Intent()
                            // On `WARNING`, the activity returns `RESULT_OK` with this flag set so
                            // its caller can reset the last-seen outage alert, then finishes.
                            intent.putExtra("reset_last_seen_service_outage_alert", true)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }
            21 -> DirectDebitScreens.onExitRequested(first as DirectDebitPaymentActivity, second as State<*>)
            22 -> {
                val helper = (first as DirectDebitPaymentActivity).braintreeHelper
                val model = second as DirectDebitPaymentViewModel
                // Requests a card payment. The result goes to `BraintreeNonceHandler` and failures
                // go to the model's `onFailure`.
                helper.requestPayment(
                    CardOrPayPal.Card,
                    BraintreeNonceHandler(model, 1),
                    model::onFailure,
                    ValueSupplier(15),
                )
            }
            23 -> {
                // Frequencies are fetched only when both a selection and account details exist. If
                // either is null, nothing happens.
                if ((second as State<DirectDebitPaymentState>).value.selection != null) {
                    val model = first as DirectDebitPaymentViewModel
                    if (model.uiState.value.accountDetails != null) {
                        CoroutineHelpers.launchCatching(
                            model.scope,
                            null,
                            PaymentErrorReporter(model, null),
                            FetchFrequenciesLambda(model, null),
                            1,
                        )
                    }
                }
            }
            // `first` may be null, in which case the safe call skips the invocation.
            24 -> (first as Function1<Any?, Any?>?)?.invoke(second as ActionItem)
            25 -> {
                val item = second as ProductItem
                (first as Function2<Any?, Any?, Any?>).invoke(item.sectionId, item.id)
            }
            // The action is ignored while capabilities are still loading.
            26 -> if (!(first as ProductsState).loadingCapabilities) {
                (second as Function0<*>).invoke()
            }
            // Navigating up is blocked while capabilities load.
            27 -> if (!(second as State<ProductsState>).value.loadingCapabilities) {
                (first as androidx.navigation.NavController).navigateUp()
            }
            28 -> {
                val fragment = first as BaseFeedFragment
                val tracker = fragment.tracker
                val screen = fragment.analyticsScreen
                AnalyticsTracker.trackEvent(
                    tracker,
                    "new_content_pill",
                    null,
                    "link_click",
                    fragment.requireActivity(),
                    screen,
                    2,
                )
                // `!!` requires the fragment's view binding to exist, so this must only run while
                // the view is alive.
                val binding = fragment.binding!!
                binding.list.l0(0)
                // A status bar colour of 0 is fully transparent ARGB.
                fragment.requireActivity().window.statusBarColor = 0
                fragment.resetSearchBarPosition()
                val viewModel = fragment.viewModel
                val data = second as FeedApiContent.Data
                // The feed reload with the new content is launched in the view model's scope after
                // the list, status bar and search bar are reset.
                CoroutineHelpers.launchCatching(
                    viewModel.viewModelScope,
                    null,
                    null,
                    DelayedFeedReload(viewModel, data, null),
                    3,
                )
            }
            else -> {
                // Any `kind` not matched above, including values over 28, lands here and sends an
                // email to the address in `second`.
                val navigation = (first as ActionDialogFragment).contactUsNavigation
                (navigation as ContactUsNavigator).sendEmail(second as String)
            }
        }
        // Every branch that does not return early yields `Unit`.
        return Unit
    }
}
