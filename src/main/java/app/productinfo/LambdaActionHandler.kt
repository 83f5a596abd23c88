/*
 * Packs many unrelated single-argument callbacks into one class. The constructor captures up to
 * three values plus a variant, and invoke casts the argument and the captured values to whatever
 * types that variant expects. The cases cover analytics tracking for push enrolment, direct debit,
 * agreement and card-order flows, building new immutable state from loaded data, toggling an
 * expandable row, shrinking text until it fits, and emitting lazy-list items. Variants 4 and 6
 * return a copied state object, and the rest return Unit. A value captured in the wrong slot for
 * its variant surfaces only when invoked, as a ClassCastException.
 */
package app.productinfo

import android.content.DialogInterface
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import app.benefits.header.AnalyticsTracker
import app.card.order.CardOrderState
import app.card.order.openCardOrderDestination
import app.directdebit2.DirectDebitLandingState
import app.directdebit4.CardData
import app.directdebit4.DirectDebitLoadState
import app.directdebit4.DirectDebitPaymentState
import app.directdebit4.PaymentOptionChanged
import app.directdebit4.PaymentType
import app.feed.ui.ExpandToggleState
import app.feed.ui.ExpandableItem
import app.navigation2.BaseInsetsActivity
import app.payment.selection.DirectDebitSelectionState
import app.payment.selection.MethodGroup
import app.payment.selection.PaymentSelectionData
import app.push.PushPermissionController
import app.ui.binding.ExpandableListBinding
import app.ui.cards2.ActionItem
import app.ui.cards2.ActionSection
import app.ui.cards2.AlertItem
import app.ui.cards2.AlertSection
import app.ui.cards2.CardSectionType
import app.ui.cards2.ListSection
import app.ui.cards2.SectionHeader
import app.ui.cards2.SectionListItem
import app.ui.parseDate
import app.ui2.trackLinkClick
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.CapabilityResponse
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.jvm.internal.Ref
import payments.model.AvailableMethodsResponse
import focus.q_2

// Several independent callbacks share this class; [variant] selects one and
// [first], [second] and [third] hold the values it captured.
class LambdaActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments so that variant 2 finds the tracker in first, the activity in second
     * and the maybe-later callback in third.
     */
    constructor(
        onMaybeLater: () -> Unit,
        tracker: AnalyticsTracker,
        activity: BaseInsetsActivity,
    ) : this(tracker, activity, onMaybeLater, 2)

    /**
     * Needed because the casts to generic types such as MutableState<...> and function types
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Values below 0 or above 10 reach the else branch.
        return when (variant) {
            0 -> {
                // The coordinates are only type-checked. The work runs just while
                // InitialFocusState is not done: b is called on second, then the callback in
                // third.
                arg as LayoutCoordinates
                if (!(first as InitialFocusState).isDone) {
                    (second as q_2).b()
                    (third as () -> Unit)()
                }
                Unit
            }
            1 -> {
                // The enrolled flag picks both the screen and the event name, and notification
                // settings are opened in either case.
                val enrolled = arg as Boolean
                val tracker = second as AnalyticsTracker
                val activity = third as BaseInsetsActivity
                if (enrolled) {
                    tracker.trackLinkClick(activity, AnalyticsScreen.PUSH_ENROLMENT_ENROLLED, "not_receiving_notifications_clicked")
                } else {
                    tracker.trackLinkClick(activity, AnalyticsScreen.PUSH_ENROLMENT_DISABLED, "open_settings_clicked")
                }
                (first as PushPermissionController).openNotificationSettings()
                Unit
            }
            2 -> {
                // true maps to PUSH_ENROLMENT and false to PUSH_ENROLMENT_DISABLED. The callback
                // runs only after tracking.
                val screen = if (arg as Boolean) AnalyticsScreen.PUSH_ENROLMENT else AnalyticsScreen.PUSH_ENROLMENT_DISABLED
                (first as AnalyticsTracker).trackLinkClick(second as BaseInsetsActivity, screen, "maybe_later_clicked")
                (third as () -> Unit)()
                Unit
            }
            3 -> {
                val action = arg as ActionV2
                val analytics = action.analytics
                // An action without analytics tracks nothing. A missing name falls back to
                // "link_click", and screenName stays null when the landing state has no detail.
                if (analytics != null) {
                    val name = analytics.name ?: "link_click"
                    val label = analytics.label
                    val parameters = analytics.parameters
                    val screenName = (third as MutableState<DirectDebitLandingState>).value.detail?.screenName
                    val activity = second as DirectDebitActivity
                    (first as AnalyticsTracker).trackEvent(label, parameters, name, activity, screenName)
                }
                Unit
            }
            4 -> {
                // Reducer that clears loading and error flags and installs the selection built
                // from the response name and options.
                val state = arg as DirectDebitSelectionState
                val methods = first as AvailableMethodsResponse
                val options = second as ArrayList<*>
                val selection = PaymentSelectionData(methods.name, options)
                // May be null, in which case both methods and selectedGroup become null.
                val group = third as MethodGroup?
                state.copy(
                    isLoading = false,
                    selection = selection,
                    methods = group?.methods,
                    selectedGroup = group,
                    showError = false,
                )
            }
            5 -> {
                // The dialog is only type-checked. The discard event is tracked before the
                // callback in third runs.
                arg as DialogInterface
                (first as AnalyticsTracker).trackScreenEvent(
                    "discard_agr_change",
                    activity = second as AgrUpdateActivity,
                    screen = AnalyticsScreen.AGR_UPDATE,
                )
                (third as () -> Unit)()
                Unit
            }
            6 -> {
                val state = arg as DirectDebitPaymentState
                val data = first as DirectDebitPaymentViewModel.DirectDebitActionData
                // With no paymentFrequency the amount becomes 0f and the other three fields become
                // null.
                val rate = PaymentFrequencyRate(
                    data.paymentFrequency?.frequency,
                    data.paymentFrequency?.frequencyDisplay,
                    data.paymentFrequency?.amount ?: 0f,
                    data.paymentFrequency?.amountDisplay,
                )
                // paymentDate stays null when the data has no date.
                val date = data.paymentDate?.let { parseDate(it) }
                // Missing account fields become empty strings. status is Ready only when bsb is
                // non-empty, and null otherwise.
                val bankAccount = state.bankAccount.copy(
                    accountName = data.bankAccount?.accountName ?: "",
                    bsb = data.bankAccount?.bsb ?: "",
                    accountNumber = data.bankAccount?.accountNumber ?: "",
                    bankName = data.bankAccount?.bankName,
                    status = if (!data.bankAccount?.bsb.isNullOrEmpty()) DirectDebitLoadState.Ready else null,
                )
                // The same CardData goes into card or payPal according to the payment type; for
                // any other type both end up null.
                val card = second as CardData?
                val payPalSupported = (third as DirectDebitPaymentViewModel).capabilityRepository
                    .paymentCapabilities()
                    ?.directDebit
                    ?.paymentMethods
                    ?.contains(CapabilityResponse.Capabilities.Payments.DirectDebit.PaymentMethod.BTPaypal) == true
                // Selected and initial payment types both start at the loaded type, and
                // isInitialised marks the state as filled. isPayPalSelected is true only when the
                // capability chain lists BTPaypal and the type is PayPal; a null anywhere in that
                // chain counts as unsupported.
                state.copy(
                    selectedPaymentType = data.paymentType,
                    initialPaymentType = data.paymentType,
                    paymentFrequency = rate,
                    paymentDate = date,
                    bankAccount = bankAccount,
                    card = if (data.paymentType == PaymentType.CreditDebitCard) card else null,
                    payPal = if (data.paymentType == PaymentType.PayPal) card else null,
                    isPayPalSelected = payPalSupported && data.paymentType == PaymentType.PayPal,
                    event = PaymentOptionChanged(data.paymentType),
                    isInitialised = true,
                )
            }
            7 -> {
                // The index argument is ignored. expanded is flipped before setItem so the binding
                // receives the new value.
                arg as Int
                val item = first as ExpandableItem
                item.expanded = !item.expanded
                (second as ExpandableListBinding).setItem(item)
                val expanded = item.expanded
                val toggle = third as ExpandToggleState
                // 180f while expanded and 0f while collapsed.
                toggle.rotation = if (expanded) 180f else 0f
                val expand = item.expand
                // Shows the collapse text while expanded and the expand text while collapsed, or
                // null when the item has no expand config.
                toggle.text = if (!expanded) expand?.expandText else expand?.collapseText
                toggle.details = item.details
                Unit
            }
            8 -> {
                // Runs on each text layout, shrinking the style step by step until it fits.
                // Starting from 28sp: 22.4sp, then 17.92sp; the next step, 14.336sp, is under
                // 16sp, so the text stays at 17.92sp and is marked ready to draw.
                val result = arg as TextLayoutResult
                val readyToDraw = third as MutableState<Boolean>
                // Only the first line is checked for ellipsis.
                if (result.isLineEllipsized(0)) {
                    val textStyle = second as MutableState<TextStyle>
                    // This checks the current state, not the original style in [first]. A
                    // style with no font size is set to 28sp so the reduction below has a
                    // concrete size to scale.
                    if (textStyle.value.fontSize.isUnspecified) {
                        textStyle.value = textStyle.value.copy(fontSize = 28.sp)
                    }
                    // Shrink the text until it fits, but never below 16sp
                    val reducedSize = textStyle.value.fontSize * 0.8f
                    if (reducedSize >= 16.sp) {
                        textStyle.value = textStyle.value.copy(fontSize = reducedSize)
                    } else {
                        // Shrinking stops here, and the text draws at its current size even if it
                        // is still ellipsized.
                        readyToDraw.value = true
                    }
                } else {
                    readyToDraw.value = true
                }
                Unit
            }
            9 -> {
                // Emits lazy-list items for every section, then a trailing spacer.
                val scope = arg as LazyListScope
                (first as GenericDetailData).sections?.forEachIndexed { index, section ->
                    val showDivider = index > 0
                    // The first section gets a header only when titled. Every later section gets
                    // one with a divider, even when untitled.
                    if (!section.title.isNullOrEmpty() || showDivider) {
                        scope.item(contentType = CardSectionType.Header) {
                            SectionHeader(section, showDivider)
                        }
                    }
                    // The same callback is handed to every row, alert and action item.
                    val onAction = second as Function1<Any?, Unit>
                    // Sections of any other type emit only their header.
                    when (section) {
                        is ListSection -> scope.items(section.rows) { row ->
                            SectionListItem(row, section, onAction)
                        }
                        is AlertSection -> scope.items(section.alerts) { alert ->
                            AlertItem(alert, onAction)
                        }
                        is ActionSection -> scope.items(section.actions) { action ->
                            ActionItem(action, onAction)
                        }
                    }
                }
                // The spacer is emitted even when sections is null, and its height matches the
                // bottom content padding.
                val contentPadding = third as PaddingValues
                scope.item(contentType = CardSectionType.Spacer) {
                    Spacer(Modifier.height(contentPadding.calculateBottomPadding()))
                }
                Unit
            }
            10 -> {
                // The claims navigation item and both views follow the same flag. A null button or
                // an empty ref is skipped.
                val visible = arg as Boolean
                (first as MainActivity).setNavigationItemVisible(R.id.claims_nav_graph, visible)
                (second as ExtendedFloatingActionButton?)?.visibility = if (!visible) View.GONE else View.VISIBLE
                (third as Ref.ObjectRef<View?>).element?.visibility = if (!visible) View.GONE else View.VISIBLE
                Unit
            }
            else -> {
                // true means the footnote link was clicked, false means the add-address button.
                val eventName = if (arg as Boolean) "footnote_markdown_clicked" else "add_address_button_clicked"
                val canUpdateAddress = (third as MutableState<CardOrderState>).value.canUpdateAddress
                val activity = first as NewOrderCardActivity
                val tracker = second as AnalyticsTracker
                // Both routes send the same event name and differ only in destination and screen
                // key.
                if (canUpdateAddress) {
                    openCardOrderDestination(
                        activity,
                        tracker,
                        NewOrderCardActivity.Destination.MEMBER_DETAILS,
                        eventName,
                        AnalyticsScreen.MEMBER_DETAILS.key,
                    )
                } else {
                    openCardOrderDestination(
                        activity,
                        tracker,
                        NewOrderCardActivity.Destination.CONTACT_US,
                        eventName,
                        AnalyticsScreen.CONTACT_US.key,
                    )
                }
                Unit
            }
        }
    }
}
