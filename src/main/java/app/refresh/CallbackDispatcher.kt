/*
 * Routes a one-argument callback to one of many handlers, chosen by the integer id fixed at
 * construction. Each branch casts the argument and the stored receiver to the types it expects,
 * then does one job: it updates scan state, dispatches a field update to a view model, launches
 * work, or handles a key or focus event. Ids 17 and above 28 return a Boolean that says whether
 * the event was handled, and every other id returns Unit. The id and receiver must match, because
 * a mismatch fails with ClassCastException at that branch's first cast.
 */
package app.refresh

import C8.X3_2
import Fe.l0_2
import N.v0_2
import android.content.Intent
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.CheckCreditPaymentFragment
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimViewModel
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import contact.BooleanFieldUpdate
import app.editmember.ContactDetailsViewModel
import coroutines.safeLaunch
import creditcheck.CreditCheckDeclined
import creditcheck.CreditCheckPassed
import creditcheck.CreditCheckResult
import creditcheck.DirectCreditRequired
import forms.AddressFormViewModel
import forms.SourceAction
import input.TextInputHandler
import network.ApiException
import ordercard.OrderCardViewModel
import ordercard.TextFieldUpdate
import scan.ClaimScanState
import scan.ScanSource
import settings.PushSettingsViewModel
import settings.RecommendationToggleErrorHandler
import settings.RecommendationToggleUpdate
import timber.log.Timber
import upload.ClaimUploadViewModel
import upload.IndexUpdate

/**
 * Bound function reference that routes each callback to its target by [id].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int,
) : ld.o_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * The suppression covers the casts to function types and to List<Nothing>, which erasure keeps
     * from being checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // This is read once; each branch casts it to the one type that branch needs.
        val receiver = b
        // Ids 0 to 28 each have their own branch, and every other id falls to the last branch,
        // which moves focus.
        when (id) {
            0 -> {
                val e = p1 as Exception
                val refresher = receiver as CapabilityRefresher
                Timber.e(e, "Error when fetching capabilities")
                // Only an ApiException with code 403 sends a CapabilityUpdate, and every other
                // error is only logged. The send runs in a launched coroutine because invoke
                // cannot suspend.
                if (e is ApiException && e.code == 403) {
                    refresher.appScope.safeLaunch { refresher.events.send(CapabilityUpdate) }
                }
                return Unit
            }
            1 -> {
                val contactId = p1 as String
                val viewModel = receiver as OrderCardViewModel
                // The analytics event is recorded before the selection is dispatched, so it is
                // tracked even for the same contact selected twice.
                viewModel.analyticsTracker.trackEvent(
                    "select_member_clicked",
                    screen = AnalyticsScreen.ORDER_CARD_MEMBER_SELECTION,
                )
                viewModel.dispatch(TextFieldUpdate(contactId, 0))
                return Unit
            }
            2 -> {
                val addressLine = p1 as String
                val viewModel = receiver as AddressFormViewModel
                // Branches 2 to 6 differ only in the number passed with the text, and that number
                // alone tells the address updates apart, so each number must stay paired with its
                // field.
                viewModel.dispatch(TextFieldUpdate(addressLine, 1))
                return Unit
            }
            3 -> {
                val addressLine2 = p1 as String
                val viewModel = receiver as AddressFormViewModel
                viewModel.dispatch(TextFieldUpdate(addressLine2, 5))
                return Unit
            }
            4 -> {
                val suburb = p1 as String
                val viewModel = receiver as AddressFormViewModel
                viewModel.dispatch(TextFieldUpdate(suburb, 4))
                return Unit
            }
            5 -> {
                val addressState = p1 as String
                val viewModel = receiver as AddressFormViewModel
                viewModel.dispatch(TextFieldUpdate(addressState, 2))
                return Unit
            }
            6 -> {
                val postcode = p1 as String
                val viewModel = receiver as AddressFormViewModel
                viewModel.dispatch(TextFieldUpdate(postcode, 3))
                return Unit
            }
            7 -> {
                val result = p1 as CreditCheckResult
                val fragment = receiver as CheckCreditPaymentFragment
                // Passed and DirectCreditRequired both pop the back stack before doing anything
                // else. Declined leaves the back stack alone and hands off to the activity.
                when (result) {
                    CreditCheckPassed -> {
                        C8.z_2.a(fragment).popBackStack()
                        fragment.claimViewModel.onStepCompleted(ClaimViewModel.Step.CREDIT_CHECK_PASSED)
                    }
                    is DirectCreditRequired -> {
                        C8.z_2.a(fragment).popBackStack()
                        // The cast assumes the fragment's host is a ClaimActivity, and any other
                        // host throws here.
                        val activity = fragment.creditCheckHost as ClaimActivity
                        val intent = Intent(activity, SelriNiaPaymentActivity::class.java)
                        activity.selriNiaPaymentLauncher.a(intent, null)
                    }
                    CreditCheckDeclined -> (fragment.creditCheckHost as ClaimActivity).onCreditCheckDeclined()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            8 -> {
                val mobilePhone = p1 as String
                val viewModel = receiver as ContactDetailsViewModel
                // Branches 8 to 13 reuse TextFieldUpdate with other numbers than the address
                // branches, so a number means a field only together with the view model it goes
                // to.
                viewModel.dispatch(TextFieldUpdate(mobilePhone, 7))
                return Unit
            }
            9 -> {
                val homePhone = p1 as String
                val viewModel = receiver as ContactDetailsViewModel
                viewModel.dispatch(TextFieldUpdate(homePhone, 6))
                return Unit
            }
            10 -> {
                val workPhone = p1 as String
                val viewModel = receiver as ContactDetailsViewModel
                viewModel.dispatch(TextFieldUpdate(workPhone, 9))
                return Unit
            }
            11 -> {
                val email = p1 as String
                val viewModel = receiver as ContactDetailsViewModel
                viewModel.dispatch(TextFieldUpdate(email, 8))
                return Unit
            }
            12 -> {
                val checked = p1 as Boolean
                val viewModel = receiver as ContactDetailsViewModel
                // The checkbox goes through BooleanFieldUpdate instead of TextFieldUpdate, and the
                // number comes first and the value second.
                viewModel.dispatch(BooleanFieldUpdate(0, checked))
                return Unit
            }
            13 -> {
                val contactMethod = p1 as String
                val viewModel = receiver as ContactDetailsViewModel
                viewModel.dispatch(TextFieldUpdate(contactMethod, 10))
                return Unit
            }
            14 -> {
                (receiver as TextInputHandler).onTextChanged(p1 as String)
                return Unit
            }
            15 -> {
                (receiver as l0_2).l(p1 as Throwable)
                return Unit
            }
            16 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as PushSettingsViewModel
                // The event name follows the new state, so true is logged as
                // personalised_recommendation_on and false as personalised_recommendation_off.
                val eventName = if (enabled) "personalised_recommendation_on" else "personalised_recommendation_off"
                viewModel.analyticsTracker.trackEvent(eventName, screen = AnalyticsScreen.PUSH_SETTINGS)
                // The update and its error handler both receive the same enabled value and view
                // model.
                viewModel.viewModelScope.safeLaunch(
                    onError = RecommendationToggleErrorHandler(viewModel, enabled, null),
                    block = RecommendationToggleUpdate(viewModel, enabled, null),
                )
                return Unit
            }
            17 -> {
                // The branch returns true only when the key was taken as typed text or as a key
                // command.
                val keyEvent = (p1 as G0.b_2).a
                val keyInput = receiver as v0_2
                val command: d1.a_2?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    var codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // Remember the accent so it can be combined with the next character.
                        deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key types nothing, so command stays null and the key falls
                        // through to the command lookup.
                        codePoint = null
                    } else {
                        val pendingAccent = deadKeyCombiner.a
                        if (pendingAccent != null) {
                            // The pending accent is cleared first, so it applies to the next
                            // character only.
                            deadKeyCombiner.a = null
                            // getDeadChar returns 0 when the accent cannot combine with the
                            // character. In that case the plain character is typed alone and the
                            // accent is lost. For example, a pending acute accent followed by e
                            // gives é.
                            val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (combined == 0) null else combined
                            if (codePoint == null) {
                                codePoint = unicodeChar
                            }
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint writes a supplementary character as its surrogate pair,
                        // so the text is correct for any code point.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        d1.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = keyInput.f
                val editable = keyInput.d
                var handled = false
                if (command != null) {
                    // Text is applied only to an editable field, and a read-only field reports the
                    // key as not handled.
                    handled = if (editable) {
                        keyInput.a(listOf(command))
                        selectionState.a = null
                        true
                    } else {
                        false
                    }
                } else if (X3_2.b(G0.c_2.d(keyEvent), 2)) {
                    val keyCommand = keyInput.j.e(keyEvent)
                    // A command that edits text is skipped on a read-only field, but commands that
                    // do not edit text still run there.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // This starts as true and is handed to the action; whatever it holds after
                        // the action runs becomes the branch's result.
                        val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                        consumed.element = true
                        val action = B2.j_2(keyCommand, keyInput, consumed, 11)
                        val layout = keyInput.a.d()
                        val value = keyInput.c
                        val offsetMapping = keyInput.g
                        val preparedSelection = S.J_2(value, offsetMapping, layout, selectionState)
                        val originalText = preparedSelection.g
                        action.invoke(preparedSelection)
                        // The update callback runs only when the selection or the text differs
                        // from the current value, so a key that changes nothing sends no update.
                        if (!X0.L_2.a(preparedSelection.f, value.b) || originalText != value.a) {
                            val newValue = value.copy(originalText, preparedSelection.f)
                            keyInput.k.invoke(newValue)
                        }
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            undoManager.f = true
                        }
                        handled = consumed.element
                    }
                }
                return handled
            }
            18 -> {
                val state = receiver as ClaimScanState
                // This replaces the category list outright, with no merging.
                state.categories = p1 as List<Nothing>
                return Unit
            }
            19 -> {
                (receiver as ClaimScanState).isLoading = p1 as Boolean
                return Unit
            }
            20 -> {
                (receiver as ClaimScanState).hasError = p1 as Boolean
                return Unit
            }
            21 -> {
                val onUrisSelected = p1 as (Any?) -> Unit
                val picker = receiver as ClaimDocumentPicker
                // The callback is stored before the scan starts, so it is already in place when
                // either listener runs.
                picker.onUrisSelected = onUrisSelected
                val activity = picker.activity
                val scanTask = picker.documentScanner.b(activity)
                val intentHandler = ScanIntentHandler(0, picker)
                val successListener = ScanSuccessListener(0, intentHandler)
                // The success and failure listeners are attached to the same task, so exactly one
                // path handles each scan attempt's outcome.
                scanTask.e(M8.h_2.a, successListener)
                scanTask.o(ScanFailureListener(picker, 0))
                return Unit
            }
            22 -> {
                val onUrisSelected = p1 as (Any?) -> Unit
                val picker = receiver as ClaimDocumentPicker
                // Like branch 21, this branch stores the callback on the picker before launching,
                // so the media result has somewhere to go.
                picker.onUrisSelected = onUrisSelected
                val imageOnly = h.d_2.a
                val imageAndVideo = h.c_2.a
                val request = g.l()
                request.a = imageAndVideo
                request.a = imageOnly
                picker.mediaPickerLauncher.a(request, null)
                return Unit
            }
            23 -> {
                val newScans = p1 as List<Nothing>
                val state = receiver as ClaimScanState
                val scans = state.scans
                // New scans are appended to the existing list, and a null list is simply replaced.
                // For example, two existing scans plus three new ones give five.
                if (scans != null) {
                    state.scans = scans + newScans
                } else {
                    state.scans = newScans
                }
                return Unit
            }
            24 -> {
                val state = receiver as ClaimScanState
                // Unlike branch 23, this branch replaces the whole list, which drops any earlier
                // scans.
                state.scans = p1 as List<Nothing>
                return Unit
            }
            25 -> {
                (p1 as Number).toInt()
                receiver as ClaimScanState
                return Unit
            }
            26 -> {
                val source = p1 as ScanSource
                val viewModel = receiver as ClaimUploadViewModel
                viewModel.dispatch(SourceAction(source, 15, viewModel))
                return Unit
            }
            27 -> {
                // The number is narrowed with toInt, so a non-integer Number is truncated before
                // it is dispatched.
                val index = (p1 as Number).toInt()
                val viewModel = receiver as ClaimUploadViewModel
                viewModel.dispatch(IndexUpdate(index, 0))
                return Unit
            }
            28 -> {
                // The receiver's pending collection is checked before the add, so the same
                // callback is not added twice through this branch.
                val callback = p1 as () -> Unit
                val pending = (receiver as AndroidComposeView).E0
                if (!pending.h(callback)) {
                    pending.b(callback)
                }
                return Unit
            }
            else -> {
                val direction = (p1 as u0.c_2).a
                val view = receiver as AndroidComposeView
                AndroidComposeView.N0
                var rect: Rect? = null
                var handled = false
                // For directions 7 and 8 no search runs, and the branch returns false.
                if (!u0.c_2.a(direction, 7) && !u0.c_2.a(direction, 8)) {
                    // A direction with no Android equivalent throws IllegalStateException instead
                    // of picking a fallback.
                    val androidDirection = u0.f_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusDirection = androidDirection.toInt()
                    val focusedRect = view.t()
                    if (focusedRect != null) {
                        rect = w0.L_2.C(focusedRect)
                    }
                    val finder = FocusFinder.getInstance()
                    // With no focused rectangle, the search starts from the view that currently
                    // has focus; with one, it starts from that rectangle.
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), focusDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, focusDirection)
                    }
                    // If no candidate is found, handled stays false, so the caller sees the focus
                    // move as not handled.
                    if (next != null) {
                        handled = u0.f_2.E(next, focusDirection, rect)
                    }
                }
                return handled
            }
        }
    }
}
