/*
 * Looks up a typed ABN inside a liveData builder. It first clears the emitted state, the shown
 * name and the error alert. It skips any input that is not exactly eleven characters, then calls
 * the repository and posts either the business name or an unmatched-entity message, with loading
 * on around the call.
 */
package app.gst

import androidx.lifecycle.LiveDataScope
import app.ui.BaseState
import app.ui.Failure
import app.ui.Success
import au.com.valdevan.R
import au.com.valdevan.domain.model.AbnInfoResponse

suspend fun LiveDataScope<BaseState?>.abnLookup(viewModel: GstViewModel, abn: String) {
    emit(null)
    viewModel.abnNameSource.postValue(null)
    viewModel.checkingSource.postValue(false)
    // Input of any other length returns here with null as the emitted state and no repository
    // call.
    if (abn.length != 11) return
    viewModel.loadingSource.postValue(true)
    viewModel.gstRepo.validateAbn(abn).also {
        when (it) {
            is Success<*> -> {
                viewModel._contactEvent.postValue(AbnEvent.CLEARED)
                (it.value as AbnInfoResponse).data?.businessName?.let { name -> viewModel.abnNameSource.postValue(name) }
            }
            is Failure -> {
                viewModel.abnNameSource.postValue(viewModel.androidResource.getString(R.string.abn_unmatched_entity_text))
            }
        }
        viewModel.loadingSource.postValue(false)
        emit(it)
    }
}
