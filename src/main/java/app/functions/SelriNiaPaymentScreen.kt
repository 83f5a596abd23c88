package app.functions

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.selrinia.SelriNiaPaymentState
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity

/**
 * The direct credit form's back press (onBackHandler), which selrinia.ui.SelriNiaPaymentScreen's back runs and
 * the compiled BackHandlerLambda/BackHandlerFunction name: ignored while a save runs; with the keyboard up it only
 * clears the focus; valid unsaved changes ask before [onFinish]; anything else runs [onFinish] at once.
 */
object SelriNiaPaymentScreen {

    @JvmStatic
    fun onBackHandler(
        focusManager: FocusManager,
        isValid: Boolean,
        activity: SelriNiaPaymentActivity,
        onFinish: () -> Unit,
        state: State<SelriNiaPaymentState>,
        keyboardVisible: State<Boolean>,
    ) {
        when {
            state.value.isLoading -> Unit
            keyboardVisible.value -> focusManager.clearFocus(true)
            state.value.isDirty && isValid -> activity.activityTracker.showDialog(
                activity.getString(R.string.member_detail_unsaved_title), activity.getString(R.string.member_detail_unsaved_message), activity.getString(R.string.extend_cover_exit_confirm), null,
                { it.dismiss() }, activity.getString(R.string.member_detail_unsaved_discard), R.color.member_detail_discard_color, { onFinish() },
            )
            else -> onFinish()
        }
    }
}
