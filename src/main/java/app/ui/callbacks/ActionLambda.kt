/*
 * Runs one of sixteen small callback bodies, chosen by an integer kind, over three untyped
 * captured values. The constructor stores the captures and the kind, and invoke switches on the
 * kind, casts each capture to the type that branch needs and runs it. Most branches return Unit,
 * kind 1 returns a Boolean and kind 12 returns a new Compose state holding a string. A capture of
 * the wrong type for its kind fails with a ClassCastException only when invoke runs, not at
 * construction.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope

import B.L0
import D8.r5_2
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import app.actions.LinkAction
import app.selmezo.SelmeZoViewModel
import app.selmezo.SubmitOrderCoroutine
import app.selmezo.trackClick
import app.benefits.header.AnalyticsTracker
import app.benefits.header.PlaceholderSpan
import app.core.AppCompatBaseActivity
import app.dates.DateConversions
import app.editmember.ContactType
import app.editmember.EditMemberDetailState
import app.functions.CallbackLambda
import app.hops2.AppHopsCoroutine
import app.hops2.AppHopsViewModel
import app.listeners.PositiveButtonListener
import app.navigation2.BaseInsetsActivity
import app.sydalor.MarketingPromptViewModel
import app.pririmex.PririmexComponents
import app.screens.handleMakePaymentState
import app.screens.showErrorOrProceed
import app.raltefen.TaxStatement
import app.tracking.trackLinkClick
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardSuccessFragment
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverCallback
import au.com.valdevan.features.mycover.studentextension.ExtendCoverDateValidator
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import d0.d_2

/**
 * The meaning and required type of first, second and third change with kind, so callers must pair
 * each kind with the capture types its branch casts to.
 */
class ActionLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {

    /**
     * The Enum is the second parameter here but is stored as third, and the second function is
     * stored as second; kinds 0 and 2 read the enum from third.
     */
    constructor(first: Function1<*, *>, third: Enum<*>, second: Function1<*, *>, kind: Int) :
        this(first, second, third, kind)

    /**
     * Captures are read on every call, so MutableState captures give their value at invoke time,
     * not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The enum's name goes to first before second is called with false, so the name
            // callback always runs first.
            val name = (third as ConfigParcel).name
            (first as (String) -> Unit)(name)
            (second as (Boolean) -> Unit)(false)
            Unit
        }
        1 -> {
            // True only if the state is dirty, not loading and both captured Boolean states are
            // false; for example dirty, not loading, second false and third true gives false.
            val state = first as EditMemberDetailState
            state.isDirty && !state.isLoading &&
                !((second as State<*>).value as Boolean) &&
                !((third as State<*>).value as Boolean)
        }
        2 -> {
            val name = (third as ContactType).name
            (first as (String) -> Unit)(name)
            (second as (Boolean) -> Unit)(false)
            Unit
        }

        3 -> {
            // The click is tracked before any capability lookup, so it is recorded even when no
            // navigation follows.
            val screen = AnalyticsScreen.PUSH_ENROLMENT_ENROLLED
            val activity = third as BaseInsetsActivity
            trackLinkClick(second as AnalyticsTracker, activity, screen, "communication_preferences_clicked")
            val marketingPromptViewModel = first as MarketingPromptViewModel
            val capabilities = marketingPromptViewModel.capabilityRepository.capabilities.current()
            val legacyAccountAppHops = capabilities?.legacyAccountAppHops
            val communicationPreferences = legacyAccountAppHops?.communicationPreferences
            // A null capability, hop group or preferences link at any step skips navigation
            // without error.
            if (communicationPreferences != null) {
                marketingPromptViewModel.navigate(LinkAction(communicationPreferences, 16))
            }
            Unit
        }
        4 -> {
            // The index from third is passed beside the image scan; the target function's type
            // allows a null index.
            val index = (third as J.e_2).j()
            (first as (ImageScanV2, Int?) -> Unit)(second as ImageScanV2, index)
            Unit
        }
        5 -> {
            handleMakePaymentState(
                first as MakePaymentActivity,
                second as MutableState<*>,
                third as MakePaymentViewModel
            )
            Unit
        }

        6 -> {
            showErrorOrProceed(first as ExtendCoverActivity, second as () -> Unit, third as MutableState<*>)
            Unit
        }

        7 -> {
            // The state is re-read from coverState at each step below rather than held once.
            val coverState = first as MutableState<*>
            // Only offer the picker when an extension limit is known
            if ((coverState.value as ExtendCoverState).maximumExtensionMonth() != null) {
                // Whenever a maximum extension month exists, startDate must be set, or the !!
                // throws a NullPointerException.
                val start = (coverState.value as ExtendCoverState).startDate!!
                val maxDate = (coverState.value as ExtendCoverState).maximumExtensionMonth()
                val selectedDate = (coverState.value as ExtendCoverState).selectedDate
                // The confirm callback is built before the showing check, though it is used only
                // when a new picker is made.
                val onPositiveButtonClick = ExtendCoverCallback(third as ExtendCoverViewModel, 0)
                // The validator gets the unconverted start and maximum times, while the bounds and
                // selection below are converted between the two zones.
                val dateValidator = ExtendCoverDateValidator(start.time, maxDate?.time)
                val activity = second as ExtendCoverActivity
                val currentPicker = activity.datePicker
                // Skip when a picker is already showing
                if (currentPicker == null || !currentPicker.isAdded) {
                    val constraints = com.google.android.material.datepicker.CalendarConstraints.Builder()
                    constraints.setValidator(dateValidator)
                    val sourceZone = DateConversions.sourceTimeZone
                    val targetZone = DateConversions.targetTimeZone
                    constraints.setStart(DateConversions.convert(start, sourceZone, targetZone).time)
                    if (maxDate != null) {
                        constraints.setEnd(DateConversions.convert(maxDate, sourceZone, targetZone).time)
                    }
                    // With no selected date, selection stays null and the picker opens without a
                    // preselected day.
                    val selection = selectedDate?.let { DateConversions.convert(it, sourceZone, targetZone) }?.time
                    val builder = com.google.android.material.datepicker.MaterialDatePicker.Builder.datePicker()
                    builder.setCalendarConstraints(constraints.build())
                    if (selection != null) {
                        builder.setSelection(selection)
                    }
                    // Storing the picker on the activity lets the isAdded check on the next call
                    // see it.
                    activity.datePicker = builder.build()
                    val fragmentManager = activity.supportFragmentManager
                    activity.datePicker?.show(fragmentManager, "datePicker")
                    // The confirm listener is attached after show, on the same picker instance
                    // stored on the activity.
                    activity.datePicker?.let { picker ->
                        picker.addOnPositiveButtonClickListener(PositiveButtonListener(1, CallbackLambda(24, onPositiveButtonClick)))
                    }
                }
            }
            Unit
        }

        8 -> {
            // The coroutine block is built from third and handed over with the captured scope;
            // first is called as soon as that call returns.
            val block = AppHopsCoroutine(third as L0, null)
            r5_2.d(second as kotlinx.coroutines.CoroutineScope, null, null, block, 3)
            (first as Function0<*>).invoke()
            Unit
        }

        9 -> {
            // Saving runs only when both the WebView and the Bundle are present.
            val value1 = (first as MutableState<*>).value as WebView?
            val value2 = (second as MutableState<*>).value as Bundle?

            if (value1 != null && value2 != null) {
                // Clearing first leaves only this save's entries in the Bundle, and saveState must
                // come before destroy.
                value2.clear()
                value1.saveState(value2)
                value1.destroy()
            }

            (third as AppHopsViewModel).pendingRequests.clear()
            Unit
        }

        10 -> {
            // Both values are read at call time, and either may be null when passed on.
            val topClass = (second as MutableState<*>).value as String?
            val topPackage = (third as MutableState<*>).value as String?
            (first as (String?, String?) -> Unit)(topClass, topPackage)
            Unit
        }

        11 -> {
            // All properties are written before evaluateIntercept runs, so the evaluation sees
            // them.
            val ccd = first as PririmexComponents
            val initializer = ccd.pririmexInitializer
            val properties = initializer.pririmex.properties
            properties.setString("app_version", "14.11.1")
            val tracker = ccd.topActivityTracker
            val visitorProvider = tracker.userDataProvider
            // With no user data provider, the visitor id stays null and that property is not
            // written.
            val visitorId = if (visitorProvider != null) visitorProvider.visitorInfo.visitorId else null
            val pririmex = initializer.pririmex
            if (visitorId != null) {
                pririmex.properties.setString("tealium_visitor_id", visitorId)
            }
            val sessionProvider = tracker.userDataProvider
            val sessionId = if (sessionProvider != null) sessionProvider.session.id.toString() else null
            if (sessionId != null) {
                pririmex.properties.setString("tealium_session_id", sessionId)
            }
            // Each field is written in list order; a null field list writes nothing.
            val fields = ccd.analyticsFieldProvider.fields()
            if (fields != null) {
                for (field in fields) {
                    pririmex.properties.setString(field.key, field.value)
                }
            }
            ccd.pririmexInitializer.pririmex.evaluateIntercept(
                second as String,
                third as io.sentry.instrumentation.file.c_2
            )
            Unit
        }
        12 -> {
            val ph = first as PlaceholderSpan?
            val fr = second as Int?
            val ctn = third as Context
            // Text stays null unless a resource id is given; with a placeholder the id is
            // formatted with the placeholder text, otherwise it is used plainly.
            var text: String? = null
            if (ph != null) {
                if (fr != null) {
                    text = ctn.getString(fr, ph.placeholderText)
                }
            } else if (fr != null) {
                text = ctn.getString(fr)
            }
            // A new state object is returned on each call.
            androidx.compose.runtime.mutableStateOf(text, androidx.compose.runtime.structuralEqualityPolicy())
        }
        13 -> {
            (first as (Boolean) -> Unit).invoke(false)
            (second as (String) -> Unit).invoke((third as TaxStatement).documentUrl)
            Unit
        }
        14 -> {
            // The click is tracked with an empty final argument before the order submission block
            // is created in the view model's scope.
            trackClick(first as NewOrderCardActivity, second as AnalyticsTracker, "order_card_clicked", "")
            val viewModel = third as SelmeZoViewModel
            Fe.G_2.w(viewModel.viewModelScope, null, null, SubmitOrderCoroutine(viewModel, null), 3)
            Unit
        }
        else -> {
            // Any kind outside 0 to 14, negative ones included, lands here. Only an exact
            // "internal:success" path navigates; every other path invokes the activity.
            if ((first as ResultScreenData).buttonData.urlPath == "internal:success") {
                (second as OrderNewCardSuccessFragment).navigateToDestination()
            } else {
                (third as AppCompatBaseActivity).invoke()
            }
            Unit
        }
    }
}
