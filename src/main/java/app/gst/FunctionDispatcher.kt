/*
 * One function type serves four LiveData transformations, picked by the constructor integer: 0
 * debounces GST input, 1 starts the entitlement submission, 2 turns a lookup state into a message
 * resource, and any other value starts an ABN lookup. GstViewModel builds one instance per use and
 * casts it to the lambda type each transformation expects.
 */
package app.gst

import androidx.lifecycle.liveData
import app.ui.BaseState
import app.ui.Failure
import app.ui.debounce
import au.com.valdevan.R
import java.util.concurrent.TimeUnit

class FunctionDispatcher(private val viewModel: GstViewModel, private val functionDispatcherResId: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {

        when (functionDispatcherResId) {
            0 -> {
                return debounceInput(x)
            }
            1 -> {
                return submitEntitlement(x)
            }
            2 -> {
                return resultMessage(x)
            }
            else -> {
                return lookupAbn(x)
            }
        }
    }

    // Debounces the GST input by two seconds; the mapped value itself is not used
    private fun debounceInput(input: Any?): Any {
        viewModel.gstInputSource
            .debounce(TimeUnit.SECONDS.toMillis(2), viewModel.coroutineScope)
        return Unit
    }

    private fun lookupAbn(input: Any?): Any {
        val abn = (input as String?)!!
        return liveData<BaseState?>(viewModel.coroutineContext) { abnLookup(viewModel, abn) }
    }

    private fun resultMessage(input: Any?): Int {
        // A Failure maps to the not-found message; any other state, including null, maps to the
        // digit-count message.
        return if (input !is Failure) R.string.gst_update_abn_digits_error else R.string.gst_update_abn_not_found
    }

    private fun submitEntitlement(input: Any?): Any {
        return liveData<BaseState?>(viewModel.coroutineContext) { clearAbn(viewModel) }
    }
}
