/*
 * Submits the chosen GST entitlement from a liveData builder. With no yes/no choice it stops after
 * emitting null; otherwise it calls the repository, posts the success and submitted events or
 * raises the error alert, and emits the result.
 */
package app.gst

import androidx.lifecycle.LiveDataScope
import app.ui.BaseState
import app.ui.Failure
import app.ui.Success

suspend fun LiveDataScope<BaseState?>.clearAbn(viewModel: GstViewModel) {
    emit(null)
    viewModel._contactEvent.postValue(AbnEvent.CLEARED)
    val entitled = viewModel.abnValidLiveData.value as Boolean? ?: return
    viewModel.loadingSource.postValue(true)
    viewModel.checkingSource.postValue(false)
    viewModel.gstRepo.putGstEntitlement(entitled).let {
        when (it) {
            is Success<*> -> {
                viewModel._successEvent.postValue(Unit)
                viewModel._contactEvent.postValue(AbnEvent.SUBMITTED)
            }
            is Failure -> viewModel.checkingSource.postValue(true)
        }
        viewModel.loadingSource.postValue(false)
        emit(it)
    }
}
