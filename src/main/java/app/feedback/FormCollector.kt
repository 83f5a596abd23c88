/*
 * Two flow collectors, each finishing one pipeline step before passing control on. FormCollector
 * applies an optional theme and writes an optional screenshot bitmap to the holder's screenshot
 * file. It sets that file's URI on the form's screenshot attachment, then re-emits to its
 * delegate. ErrorFilteringFormCollector receives the campaign list and records its size. It then
 * wires system-event and lifecycle callbacks and finally notifies a ready callback on the main
 * thread.
 */
package app.feedback

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import eventengine.EventEngineHandler
import fieldtype.UbFormEventType
import form.FormFileHolder
import formevent.UbFormEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import systemevents.SystemEventTracker
import telemetry.TelemetryEntry
import utils.findScreenshotAttachment
import utils.saveToFile

class FormCollector(
    private val delegate: FlowCollector<FormModel>,
    private val uiTheme: UbInternalTheme?,
    private val formId: String,
    private val screenshotId: Bitmap?,
    private val formFileHolder: FormFileHolder
) : FlowCollector<FormModel> {

    override suspend fun emit(value: FormModel) {
        // A null theme passes the fetched model through unchanged; otherwise downstream sees the
        // result of mergeTheme.
        val form = uiTheme?.let { value.mergeTheme(it) } ?: value
        Logger.logInfo("Get form with id $formId succeeded")

        screenshotId?.let {
            val file = formFileHolder.screenshotFile
            it.saveToFile(file)
            val uri: Uri? = Uri.fromFile(file)
            // If the pages hold no screenshot attachment, the file is still written but the URI
            // goes unused.
            if (uri != null) {
                form.pages.findScreenshotAttachment()?.setValue(
                    UbFormEvent(uri.toString(), UbFormEventType.URI)
                )
            }
        }
        // The delegate receives the form in every case, with or without a screenshot.
        delegate.emit(form)
    }
}

class ErrorFilteringFormCollector(
    private val recorder: UbTelemetryRecorder,
    private val internal: UsabillaInternal,
    private val context: Context,
    private val formId: String,
    private val callback: ReadyCallback
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // The list is untyped, so the count includes null elements and elements of any type.
        recorder.a(TelemetryEntry("numberCampaigns", value.size))

        // Route the default app events to the tracker
        val systemEventTracker = internal.o.a(UsabillaInternal.v[12]) as SystemEventTracker?
        if (systemEventTracker != null) {
            // Assigning method references replaces any handler set by an earlier emit instead of
            // adding another one.
            systemEventTracker.crashObserver.onCrash = systemEventTracker::onAppCrashed
            systemEventTracker.lifecycleObserver.onExit = systemEventTracker::onAppExit
            systemEventTracker.lifecycleObserver.onLaunch = systemEventTracker::onAppLaunch
        }
        val eventEngineHandler = internal.p.a(UsabillaInternal.v[13]) as EventEngineHandler?
        if (eventEngineHandler != null) {
            // This wiring runs even when the tracker lookup above returned null, because it uses
            // the handler's own tracker.
            eventEngineHandler.systemEventTracker.listener = eventEngineHandler::onSystemEventReceived
        }

        // All registration is skipped when internal.c() is null; the value is read again at each
        // step, not cached.
        if (internal.c() != null) {
            val application = context.applicationContext as Application
            // Unregister first so the callbacks are never added twice
            application.unregisterActivityLifecycleCallbacks(internal.c())
            application.unregisterComponentCallbacks(internal.c())
            application.registerActivityLifecycleCallbacks(internal.c())
            application.registerComponentCallbacks(internal.c())
            internal.c()?.setActive(true)
        }
        recorder.d()
        UsabillaInternal.a(internal, formId)
        // The ready callback is invoked last, on the main thread, after telemetry and the
        // UsabillaInternal.a step with formId.
        withContext(Dispatchers.Main, ReadyCallbackNotifier(callback))
    }
}
