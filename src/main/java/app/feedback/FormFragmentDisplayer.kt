/*
 * Shows a loaded form by calling the host's onShow and adding the form's fragment in a
 * transaction; it returns null when there is no callback.
 */
package app.feedback

import host.FormHostCallback
import kotlinx.coroutines.CoroutineScope
import ui.LoadedForm

internal class FormFragmentDisplayer(
    private val callback: FormLoadCallback?,
    private val form: LoadedForm
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return callback?.let {
            // Throws ClassCastException when the callback is not a FormHostCallback.
            val host = it as FormHostCallback
            host.onShow()
            // Adds the form's fragment to the host's container view
            host.fragmentManager.beginTransaction()
                .add(2131362385, form.fragment, "usabilla_fragment_tag")
                .commit()
            Unit
        }
    }
}
