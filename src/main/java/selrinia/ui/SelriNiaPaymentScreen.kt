package selrinia.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.directdebit4.DirectDebitLoadState
import app.selrinia.DetailsSaved
import app.selrinia.SaveFailed
import app.ui2.Form
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import common.rememberKeyboardVisibility

/**
 * The direct credit account screen: the bank account form, prefilled from the deep link's
 * [deeplinkData] or the saved details. Back with valid unsaved changes asks before leaving.
 */
@Composable
fun SelriNiaPaymentScreen(deeplinkData: String?, viewModel: SelriNiaPaymentViewModel = hiltViewModel()) {
    val focusManager = LocalFocusManager.current
    val keyboardVisibility = rememberKeyboardVisibility()
    val activity = LocalContext.current as SelriNiaPaymentActivity
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    val isValid = state.accountNumberRegex!!.matches(state.accountNumber) &&
        state.accountNameRegex!!.matches(state.accountName) && state.bsbState == DirectDebitLoadState.Ready

    val onBack: () -> Unit = {
        app.functions.SelriNiaPaymentScreen.onBackHandler(focusManager, isValid, activity, activity::finish, stateHolder, keyboardVisibility)
    }
    BackHandler(state.isDirty && isValid || state.isLoading, onBack)

    if (state.isReady) {
        Form(state, focusManager, isValid, onBack, viewModel::onNameChange, viewModel::onBsbChange, viewModel::onNumberChange, onSubmit = viewModel::save)
    }

    LaunchedEffect(state.event) {
        when (state.event) {
            DetailsSaved -> {
                activity.analyticsTracker.trackEvent("update_direct_credit_success", context = activity, screen = AnalyticsScreen.UPDATE_DIRECT_CREDIT)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            SaveFailed -> {
                activity.analyticsTracker.trackEvent("update_direct_credit_error", context = activity, screen = AnalyticsScreen.UPDATE_DIRECT_CREDIT)
                activity.activityTracker.showDialog(activity.getString(R.string.error_dialog_title), activity.getString(R.string.direct_credit_save_error_message), activity.getString(R.string.dialog_ok))
            }
        }
        viewModel.onEventHandled()
    }

    LaunchedEffect(viewModel) {
        if (!state.isReady) {
            activity.analyticsTracker.trackScreen(activity, AnalyticsScreen.UPDATE_DIRECT_CREDIT)
            viewModel.start(deeplinkData)
        }
    }
}
