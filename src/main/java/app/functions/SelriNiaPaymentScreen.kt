package app.functions

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.selrinia.SelriNiaPaymentState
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
                activity.getString(2132017928), activity.getString(2132017925), activity.getString(2132017927), null,
                { it.dismiss() }, activity.getString(2132017926), 2131099946, { onFinish() },
            )
            else -> onFinish()
        }
    }
}
