// Stand-in for the feedback SDK's entry object, which no registry serves. It shows no survey and
// never sends anything: initialising reports ready at once, and events, variables and broadcasts
// are dropped. Only the members the app calls are here.
package com.usabilla.sdk.ixrarex

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.feedback.CompletionListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object Usabilla {

    fun initialize(context: Context, appId: String?, client: Any?, listener: CompletionListener?) {
        listener?.onFinished()
    }

    fun removeCachedForms() {}

    fun setDebugEnabled(enabled: Boolean) {}

    fun setCustomVariables(variables: Map<String, Any>) {}

    fun sendEvent(context: Context, event: String) {}

    fun updateFragmentManager(fragmentManager: FragmentManager) {}

    fun resetCampaignData(context: Context, listener: CompletionListener?) {
        listener?.onFinished()
    }

    suspend fun broadcastEntries(formType: String) {}

    /** Loads no form, so the callback is never called. */
    fun loadFeedbackForm(formId: String, callback: Any?) {}

    /** No form is ever shown, so no form ever closes. */
    val sharedFlowClosingForm: SharedFlow<ClosingFormEvent> = MutableSharedFlow()
}

/**
 * A closed form, as the app's close handler (app.account.menu.CollectWhenStarted) reads it under
 * the shrunk names it calls: b, the form's result.
 */
class ClosingFormEvent(@JvmField val b: ClosingFormResult)

/**
 * A closed form's result under the shrunk names its caller reads: a, a score that the caller asks
 * for the store review at 4 or more, and c, whether the form was sent.
 */
class ClosingFormResult(@JvmField val a: Int, @JvmField val c: Boolean)
