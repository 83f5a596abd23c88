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
    val sharedFlowClosingForm: SharedFlow<Any?> = MutableSharedFlow()
}
