package app.makepayment

import app.navigation2.StateViewModel
import app.payment.selection.PaymentStateReducer
import app.priterix.AppDataManager
import app.ui2.launchWithErrorHandler

/** The make-payment screen's state under the name its handlers use. */
internal typealias ScreenState = MakePaymentState

/**
 * The reducers the pay flow dispatches: reset clears the handled event; the failure alert's Retry asks for the drop-in
 * again (11, as Pay does: the retry kind is a guess, as 12 showed loading that nothing ended); the nonce's two posts
 * show loading (12 and 16, the same change); an arrears link whose data can't be read marks the error event (13, a guess).
 */
internal val MakePaymentResetEvent = PaymentStateReducer(14)
internal val PaymentSelectionStateLoading = PaymentStateReducer(11)
internal val PaymentSuccessStateLoading = PaymentStateReducer(12)
internal val PaymentSuccessSectionLoading = PaymentStateReducer(16)
internal val FetchArrearsFailure = PaymentStateReducer(13)

/** Applies a reducer, as [StateViewModel.sendAction] does. */
internal fun StateViewModel<*>.dispatch(action: Function1<*, *>) = sendAction(action)

internal val AppDataManager.paymentRepository get() = paymentRepo
internal val AppDataManager.myCoverRepository get() = myCoverRepo
internal val AppDataManager.claimingRepository get() = claimingRepo

/** launchCatching with the compiled suspend error handler the nonce handler gives. */
internal fun kotlinx.coroutines.CoroutineScope.launchCatching(catchHandler: Function2<*, *, *>, block: suspend () -> Unit) =
    launchWithErrorHandler(catchHandler, block)

/** The make-payment alerts on the activity's dialog manager: the positive button defaults to OK. */
internal fun app.dialog.DialogManager.showAlert(
    title: String?,
    message: String?,
    positiveButtonText: String? = null,
    onPositiveButtonClicked: ((android.content.DialogInterface) -> Any?)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClicked: ((android.content.DialogInterface) -> Any?)? = null,
    cancelListener: (() -> Any?)? = null,
) = showDialog(title, message, positiveButtonText ?: activity.getString(android.R.string.ok), null, onPositiveButtonClicked,
    negativeButtonText, null, onNegativeButtonClicked, onDismiss = cancelListener)

internal fun app.dialog.DialogManager.showSimpleDialog(title: String?, message: String?) = showAlert(title, message)

/** After a payment the cached payment settings are stale. */
internal fun app.remote.content.PaymentRepository.clearCache() = clearCachedPaymentSetting()

/** requestPayment with the view model's handlers as Kotlin functions. */
internal fun app.ui.BraintreePaymentHandler.requestPayment(
    paymentType: app.ui.CardOrPayPal,
    onSuccess: Function4<String, String?, String?, String?, Unit>,
    onFailure: (Exception) -> Unit,
    onCancelled: () -> Unit,
) = requestPayment(paymentType, onSuccess, onFailure as kotlin.jvm.functions.Function1<*, *>, onCancelled as kotlin.jvm.functions.Function0<*>)
