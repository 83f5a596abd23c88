/*
 * A single Runnable whose kind picks one of fifteen jobs, each casting first, second and third to
 * its own types. A wrong combination fails with ClassCastException when run. The jobs cover laying
 * out action buttons, HTTP callback delivery, event scheduling, fragment transitions, direct
 * forwarding calls, replay capture, trace caching and emoji font loading. Only kind 3 reads the
 * optional callback, which only the secondary constructor sets.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.fragment.app.f_2
import androidx.fragment.app.j_2
import androidx.fragment.app.l0_2
import app.auth0.LazyValue
import app.claim.IndexedTask
import app.dispatch.ScheduleCallback
import app.emoji.FontProviderLookup
import app.emoji.LoadCallback
import app.emoji.metadata.ExecutorLoadCallback
import app.emoji.metadata.FontMetadataLoader
import app.emoji.metadata.MetadataLoader
import app.event.EventRecord
import app.event.TransportTarget
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.layout.ViewUtils
import app.scheduling.EventDispatcher
import app.sending.HttpBackend
import app.startup.EmojiInitLoader
import app.store.EventStore
import app.tasks.CompletionSource
import app.ui.binding.ActionButtonsBinding
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.pririmex.digital.IPririmexCallback
import com.pririmex.digital.Pririmex
import io.sentry.SentryOptions
import io.sentry.M0_2
import io.sentry.SpanContext
import io.sentry.SpanId
import io.sentry.android.replay.p_2
import io.sentry.m1_2
import io.sentry.SentryLevel
import io.sentry.protocol.SentryId
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    private var callback: ScheduleCallback? = null

    // the callback hears the schedule's result: null on success, else the error
    constructor(
        dispatcher: EventDispatcher,
        target: TransportTarget,
        callback: ScheduleCallback,
        event: EventRecord
    ) : this(dispatcher, target, event, 3) {
        // The primary constructor leaves this null, so kind 3 then only logs its outcome.
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val isRightToLeft = (third as LazyValue).value as Boolean
                val behaviour = first as ActionButtonsBinding
                // Right-to-left always selects; otherwise children widths in dp plus a fixed 56
                // are compared with the screen width in dp. Example: 1080 px at density 2.75 is
                // 392 dp; children of 100, 150 and 100 dp plus 56 make 406, so the buttons are
                // selected.
                val isCollapsed = if (isRightToLeft) {
                    true
                } else {
                    val activity = ViewUtils.findActivity(second as Context)
                    // A missing Activity makes the width 0, so any layout counts as too wide.
                    val width = ((if (activity != null) ViewUtils.getScreenWidth(activity) else 0) /
                            Resources.getSystem().displayMetrics.density).toInt()
                    var maxTotal = 0
                    val linearLayout = behaviour.rootLayout
                    for (i in 0 until linearLayout.childCount) {
                        val v = linearLayout.getChildAt(i)
                        maxTotal += (v.width / Resources.getSystem().displayMetrics.density).toInt()
                    }
                    maxTotal += 56
                    maxTotal > width
                }
                behaviour.setSelected(isCollapsed)
            }
            1 -> {
                val call = (first as m1_2).c as HttpCall
                val callback = second as HttpCallback
                // A canceled call reports failure even though a response is present.
                if (call.state.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as HttpResponse)
                }
            }
            2 -> (second as HttpCallback).onFailure((first as m1_2).c as HttpCall, third as Throwable)
            3 -> {
                val type = second as TransportTarget
                val backendName = type.backendName

                val event = third as EventRecord

                val dispatcher = first as EventDispatcher
                val logger = EventDispatcher.LOGGER
                try {
                    val backend = dispatcher.backendRegistry.get(backendName)
                    // An unknown backend name is reported to the callback as
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        val eventInternal = (backend as HttpBackend).decorate(event)
                        val registrar = type
                        (dispatcher.guard as EventStore).runGuarded(IndexedTask(dispatcher, registrar, eventInternal, 1))
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
            }
            4 -> {
                val awaitingContainerChanges = first as ArrayList<l0_2>
                val operation = second as l0_2
                val controller = third as j_2
                // Removing the operation before applying its state means a second run of the same
                // task does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    val view = operation.c.G
                    operation.a.applyState(view)
                }
            }
            5 -> {
                val container = first as j_2
                val info = third as f_2
                container.a.endViewTransition(second as View)
                // The view transition ends before complete is called on the info.
                info.complete()
            }
            6 -> {
                AFb1tSDK.a(first as AFb1tSDK, second as Context, third as Intent)
            }
            7 -> {
                AFd1bSDK.c(first as AFd1bSDK, second as Throwable, third as String)
            }
            8 -> {
                AFj1lSDK.d(first as AFj1lSDK, second as AFj1vSDK, third as Runnable)
            }
            9 -> {
                val i = second as Intent
                val taskCompletionSource = third as CompletionSource
                val service = first as com.google.firebase.messaging.EnhancedIntentService
                try {
                    // finally resolves the completion source with null even if handleIntent
                    // throws; that exception still propagates afterwards.
                    service.handleIntent(i)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            10 -> {
                Pririmex.c(first as Pririmex, second as IPririmexCallback, third as String)
            }
            11 -> {
                val window = second as Window
                val screenBounds = third as View
                val recorder = first as p_2
                try {
                    // The flag l is cleared before the copy is requested. The PixelCopy result is
                    // delivered through the handler taken from recorder.c.b.
                    recorder.l.set(false)
                    PixelCopy.request(
                        window, recorder.i,
                        io.sentry.android.core.internal.util.h_2(recorder, 1, screenBounds), (recorder.c.b as Handler)
                    )
                } catch (e: Throwable) {
                    recorder.b.logger.log(
                        SentryLevel.WARNING,
                        "Failed to capture replay recording",
                        e
                    )
                    // On failure, n is cleared after the warning is logged.
                    recorder.n.set(false)
                }
            }
            12 -> {
                val runnable = first as Runnable
                val options = second as SentryOptions
                val taskName = third as String
                try {
                    // Every Throwable is caught and logged with the task name, so it never reaches
                    // the thread that runs this task.
                    runnable.run()
                } catch (e: Throwable) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Failed to execute task $taskName",
                        e
                    )
                }
            }
            13 -> {
                val cache = first as io.sentry.cache.f_2
                val spanContext = second as SpanContext?
                if (spanContext == null) {
                    val propagation = (third as M0_2).q
                    val context = SpanContext(propagation.traceId as SentryId, propagation.spanId as SpanId, "default", null, null)
                    context.origin = "auto"
                    cache.i(context, "trace.json")
                } else {
                    cache.i(spanContext, "trace.json")
                }
            }
            else -> {
                val initLoader = first as EmojiInitLoader
                val callback = second as LoadCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    val config = FontProviderLookup.find(initLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is set under the loader's lock so that it is in place before
                    // load runs.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    (config.loader as MetadataLoader).load(
                        ExecutorLoadCallback(callback, threadPoolExecutor)
                    )
                } catch (th: Throwable) {
                    // Any failure, including a missing provider, is reported to the callback, and
                    // then the executor is shut down.
                    callback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
        }
    }
}
