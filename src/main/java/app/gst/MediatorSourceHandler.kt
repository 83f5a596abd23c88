package app.gst

import androidx.lifecycle.MediatorLiveData
import app.ui.Failure
import app.ui.Success

/**
 * The GST screen's mediator steps: 0 the settled input shows the error for any length but 11 while
 * no lookup result exists, 1 a failed lookup shows the error; 2, 3 and 4 recompute submit from the
 * lookup, the choice and the loading flag.
 */
class MediatorSourceHandler(
    private val mediator: MediatorLiveData<Any?>,
    private val viewModel: GstViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    constructor(viewModel: GstViewModel, mediator: MediatorLiveData<Any?>, kind: Int) : this(mediator, viewModel, kind)

    override fun invoke(x: Any?): Any? {
        when (kind) {
            0 -> if (viewModel.abnLookupLiveData.value == null) {
                mediator.value = (viewModel.gstInputSource.value ?: "").length != 11
            }
            1 -> if (x is Failure) mediator.value = true
            2 -> mediator.value = submitEnabled(x is Success<*>, viewModel.abnValidLiveData.value, viewModel.loadingSource.value)
            3 -> mediator.value = submitEnabled(viewModel.abnLookupLiveData.value is Success<*>, x as Boolean?, viewModel.loadingSource.value)
            else -> mediator.value = submitEnabled(viewModel.abnLookupLiveData.value is Success<*>, viewModel.abnValidLiveData.value, x as Boolean?)
        }
        return Unit
    }

    private fun submitEnabled(found: Boolean, valid: Boolean?, loading: Boolean?) =
        GstViewModel.isSubmitEnabled(found, valid, loading ?: false)
}
