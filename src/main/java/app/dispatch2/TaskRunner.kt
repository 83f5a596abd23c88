/*
 * Runs one job per Runnable, picked by the integer kind that was set at construction, against the
 * single target object. Each branch first casts target to the type it expects, so a mismatched
 * target throws ClassCastException out of run. The branches cover: recreating an activity, UI and
 * layout follow-ups, lifecycle and keyboard state, persisting queued strings, tearing down
 * monitoring integrations, restoring a cached session replay, and swapping a window manager's view
 * list through reflection. No state is shared between instances or between runs. Any kind without
 * its own branch, including negative values, takes the final window-views branch.
 */
package app.dispatch2

import androidx.lifecycle.viewModelScope

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle.Event
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.SwitchboardActivity
import au.com.valdevan.features.feed.SwitchboardFragment
import app.auth.dradaria.SharedPrefReadFailureCoroutine
import app.auth.dradaria.BiometricsCheckCoroutine
import com.appsflyer.AFLogger
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textview.MaterialTextView
import common.ComponentHolder
import constraints.ConstraintEntry
import constraints.LayoutConstraints
import coroutines.Launcher
import databinding.RowViewHolder
import dates.DateConversions
import executors.TaskExecutor
import functions.IndexedFunction
import host.DrawnReporter
import host.PendingRunnableHolder
import input.ViewTask
import insets.KeyboardControllerHolder
import io.sentry.F1_2
import io.sentry.K0_2
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.m1_2
import io.sentry.SentryLevel
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedList
import jobs.JobCoordinator
import runtime.FrameTask
import screens.ViewModelFragment
import app.ui.draft.AnnotationScreen
import semantics.SemanticsChecker
import sorting.KindComparator
import state.ReadySignal
import support.StateHolder
import support.SystemServices
import tasks.IndexedTask
import textinput.TextInputCommand
import textinput.TextInputService
import timing.TimeSource
import tracking.ActivityBuffer
import util.FileCleanup
import util.HintBuilder
import util.Logging
import work.WorkItem

/** Runs one of several small tasks, chosen by [kind], against [target]. */
class TaskRunner(val kind: Int, val target: Any?) : java.lang.Runnable {

    // the time source is accepted but not kept
    constructor(watchDog: io.sentry.android.core.a_2, clock: TimeSource) : this(24, watchDog)

    /**
     * Selects the branch by kind; nothing is returned, so every outcome is a side effect on the
     * target or on objects reached through it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so the branch does nothing in that case
                // rather than recreating a screen that is going away.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate is used. The helper is still read first so that
                    // its reflective lookups are done before any later branch needs them.
                    if (sdk >= 28) {
                        // touches the helper so its reflection handles get initialised
                        RecreationSupport.activityThreadClass
                        activity.recreate()
                    } else {
                        RecreationSupport.activityThreadClass
                        // Only API 26 and 27 relaunch through the reflected requestRelaunch
                        // method. Older levels call recreate directly but still wrap it in the
                        // callbacks and posted tasks below.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreationSupport.requestRelaunchMethod
                        var relaunched = false
                        // The manual path is tried only when the relaunch method exists wherever
                        // it is needed and at least one performStop method was found. Otherwise
                        // the code falls straight through to the plain recreate at the end.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                                (RecreationSupport.performStopLegacyMethod != null || RecreationSupport.performStopMethod != null)) {
                            try {
                                // The activity token and its main thread are read reflectively. If
                                // either is null the manual path is skipped, relaunched stays
                                // false, and a plain recreate follows.
                                val token = RecreationSupport.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreationSupport.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch, so they are already in place for whatever
                                        // lifecycle events the recreate causes.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreationSupport.mainHandler
                                        // The first RecreationTask is posted before the relaunch
                                        // call, so it runs on the main handler only after this run
                                        // has returned.
                                        handler.post(RecreationTask(callbacks, 0, token))
                                        try {
                                            if (needsRelaunch) {
                                                // The nine arguments follow the reflected method's
                                                // signature. Only the token is meaningful here, and
                                                // every other slot is null, zero or false.
                                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // This sits in finally, so the second task is posted
                                            // even when the relaunch or recreate throws. It
                                            // receives the application and the callbacks
                                            // registered above.
                                            handler.post(RecreationTask(1, application, callbacks, false))
                                        }
                                        // This is reached only if the relaunch or recreate
                                        // returned normally. A throw skips it, and the outer catch
                                        // then leads to the fallback.
                                        relaunched = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // any failure falls back to a plain recreate below
                            }
                        }
                        // This covers every path where the manual relaunch was not attempted or
                        // failed: an unsupported API level, missing reflection handles, a null
                        // token or thread, or any exception.
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            1 -> {
                // The item is handed to WorkItem.execute instead of being run here.
                WorkItem.execute(target as WorkItem)
            }
            2 -> {
                val screen = target as AnnotationScreen
                // Copies the preview bounds into the drawing view, so it is cropped to match the
                // image preview area.
                screen.mainDrawingView.setScreenshotBounds(screen.imagePreviewBounds)
            }
            3 -> {
                val signal = target as ReadySignal
                // The flag is set before the observer is told, so an observer that reads isReady
                // during onChanged already sees true.
                signal.isReady = true
                signal.observer.onChanged(signal, true)
            }
            4 -> {
                val view = target as AndroidComposeView
                // H0 is cleared before the check, so it stays false even when the check below
                // throws.
                view.H0 = false
                val event = view.B0!!
                // The stored event must be a hover-exit. Any other action throws, and a null B0
                // throws at the !! above before this line is reached.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.C(event)
            }
            5 -> {
                val checker = target as SemanticsChecker
                // Each phase has its own trace section closed in finally, so the sections stay
                // balanced even when measuring or checking throws.
                Trace.beginSection("measureAndLayout")
                try {
                    checker.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This is only reached if both phases finished. An exception leaves
                // checkingForSemanticChanges set to true.
                checker.checkingForSemanticChanges = false
            }
            6 -> {
                val coordinator = target as JobCoordinator
                // The coordinator is wrapped in an IndexedTask of kind 14 and run on its own
                // executor, not on the thread running this branch.
                val task = IndexedTask(14, coordinator)
                (coordinator.executor as TaskExecutor).execute(task)
            }
            7 -> {
                val activity = target as AccountActivity
                val snackBarHelper = activity.snackBarHelper
                // The snack text comes from a compiled string resource looked up through the
                // activity.
                val message = activity.getString(2132017934)
                val container: CoordinatorLayout = activity.getBinding().container
                // The helper, message and binding's container are passed to m1_2.G together with
                // fixed trailing arguments.
                m1_2.G(snackBarHelper, message, container, 0, null, 28)
            }
            8 -> {
                FrameTask.dispatch(target as FrameTask)
            }
            9 -> {
                (target as CarouselLayoutManager).u0()
            }
            10 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                // ON_PAUSE is dispatched, and c is set, only while b is zero.
                if (owner.b == 0) {
                    owner.c = true
                    registry.g(Event.ON_PAUSE)
                }
                // ON_STOP also requires c, so within one run it follows the pause above. It can
                // also follow a c that an earlier run set.
                if (owner.a == 0 && owner.c) {
                    registry.g(Event.ON_STOP)
                    owner.d = true
                }
            }
            11 -> {
                val holder = target as ComponentHolder
                Log.d("Tealium-1.7.0", "Init grace period expired. Clearing buffered Activities")
                (holder.delegate as ActivityBuffer).clear()
            }
            12 -> {
                // The target is passed to AFLogger.a unchanged, as a one-argument function.
                AFLogger.a(target as Function1<*, *>)
            }
            13 -> {
                val editText: View = target as EditText
                // Focus is requested now, and the follow-up ViewTask of kind 1 is posted to the
                // view's queue, so it runs after this message has finished.
                editText.requestFocus()
                editText.post(ViewTask(editText, 1))
            }
            14 -> {
                val holder = target as StateHolder
                // The lock is the items deque itself, so code that also locks on it cannot change
                // the deque while it is being written out.
                synchronized(holder.items as ArrayDeque<*>) {
                    val editor = (holder.source as SharedPreferences).edit()
                    val key = holder.key as String
                    val builder = StringBuilder()
                    // Every item is followed by the separator, trailing one included. For example,
                    // items "a" and "b" with separator "," are stored as "a,b,".
                    for (item in holder.items as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(holder.separator as String)
                    }
                    // commit writes synchronously on this thread, and its boolean result is
                    // ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            15 -> {
                val intentTask = target as com.google.firebase.messaging.C_2
                Logging.log("FirebaseMessaging",
                        "Service took too long to process intent: " + intentTask.a.action + " finishing.")
                intentTask.b.d(null)
            }
            16 -> {
                val holder = target as PendingRunnableHolder
                val pending = holder.pendingRunnable
                if (pending != null) {
                    // The pending runnable is cleared only after it returns. If it throws, it
                    // stays set and would run again on a later call.
                    pending.run()
                    holder.pendingRunnable = null
                }
            }
            17 -> {
                DrawnReporter.report(target as DrawnReporter)
            }
            18 -> {
                val service = target as TextInputService
                service.sendCommandRunnable = null
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val queue = service.commandQueue
                val size = queue.size
                // Commands are folded in queue order into two tri-state results, where null means
                // no command of that kind was seen.
                if (size > 0) {
                    val content = queue.content
                    var i = 0
                    do {
                        val command = content[i] as TextInputCommand
                        when (command) {
                            TextInputCommand.StartInput -> {
                                startInput = true
                                showKeyboard = true
                            }
                            TextInputCommand.StopInput -> {
                                startInput = false
                                showKeyboard = false
                            }
                            TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                                // Show and hide are ignored once a StopInput has been seen in this
                                // batch, unless a later StartInput resets startInput to true.
                                if (startInput != false) {
                                    showKeyboard = command == TextInputCommand.ShowKeyboard
                                }
                            }
                        }
                    } while (++i < size)
                }
                // The queue is emptied whether or not any command was found, so each command is
                // applied at most once.
                queue.clear()
                val host = service.inputMethodHost
                // For example, StartInput then HideKeyboard gives startInput true and showKeyboard
                // false: input is restarted first, then the keyboard is hidden.
                if (startInput == true) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
                // A batch holding only ShowKeyboard leaves startInput null, so the keyboard is
                // shown and neither restartInput call runs.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((host.keyboardController as KeyboardControllerHolder).controller as ComponentHolder).showSoftwareKeyboard()
                    } else {
                        ((host.keyboardController as KeyboardControllerHolder).controller as ComponentHolder).hideSoftwareKeyboard()
                    }
                }
                // For StopInput the keyboard is hidden first and input is restarted afterwards,
                // the reverse of the StartInput order.
                if (startInput == false) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
            }
            19 -> {
                (target as AllAlertsActivity).startPostponedEnterTransition()
            }
            20 -> {
                (target as ViewModelFragment).getViewModel().setBusy(false)
            }
            21 -> {
                val fragment = target as SwitchboardFragment
                // The binding must be non-null, so this branch must run while the fragment's view
                // exists. The content is made visible before the postponed transition resumes.
                val binding = fragment.binding!!
                binding.contentView.visibility = View.VISIBLE
                (fragment.requireActivity() as SwitchboardActivity).startPostponedEnterTransition()
            }
            22 -> {
                val viewHolder = target as RowViewHolder
                val resources: Resources = viewHolder.rootView.context.resources
                val constraints = LayoutConstraints()
                val layout: ConstraintLayout = viewHolder.constraintLayout
                constraints.cloneFrom(layout)
                val title: MaterialTextView = viewHolder.titleText
                val lineCount = title.lineCount
                val indicator: View = viewHolder.indicator
                // A title that wraps to several lines moves the indicator by its bottom margin. A
                // single-line title instead anchors the indicator's top to the title's top.
                if (lineCount > 1) {
                    val lineHeight = title.lineHeight
                    val height = indicator.height
                    val id = indicator.id
                    val byId = constraints.constraintsById
                    // drops the indicator's top anchor before moving it by its bottom margin
                    if (byId.containsKey(id)) {
                        val entry = byId[id] as ConstraintEntry?
                        if (entry != null) {
                            val spec = entry.layout
                            spec.topToTopId = -1
                            spec.topToBottomId = -1
                            spec.topMargin = 0
                            spec.goneTopMargin = Int.MIN_VALUE
                        }
                    }
                    // The margin on side 4 centres the indicator on the first line, less the
                    // offset. With lineHeight 40, indicator height 10 and offset 4, it is 20 - 5 -
                    // 4 = 11 pixels.
                    constraints.setMargin(indicator.id, 4,
                            lineHeight / 2 - height / 2 - resources.getDimensionPixelSize(R.dimen.tile_indicator_offset))
                } else {
                    // Connects side 3 of the indicator to side 3 of the title with the offset as
                    // margin, and resets the side-4 margin that the multi-line case may have set.
                    constraints.connect(indicator.id, 3, title.id, 3, resources.getDimensionPixelSize(R.dimen.tile_indicator_offset))
                    constraints.setMargin(indicator.id, 4, 0)
                }
                // Nothing changes on screen until this call; all the edits above are made on the
                // cloned constraints.
                constraints.applyTo(layout)
            }
            23 -> {
                val viewModel: DradaRiaViewModel = (target as DradaRiaFragment).getViewModel()
                // Starts the biometrics check in the view model's scope, with the second coroutine
                // passed as its failure handler and a trailing flag of 1.
                Launcher.launchSafely(viewModel.viewModelScope, null, BiometricsCheckCoroutine(viewModel, null), SharedPrefReadFailureCoroutine(viewModel, null), 1)
            }
            24 -> {
                val watchDog = target as io.sentry.android.core.a_2
                // Stores the current uptime in h and sets the atomic flag i to false.
                watchDog.h = SystemClock.uptimeMillis()
                watchDog.i.set(false)
            }
            25 -> {
                val tracker = ((target as StateHolder).source as FrameMetricsAggregator).a
                val activities = tracker.activities as ArrayList<*>
                // The list is walked from the end, so removeAt(i) only shifts entries that have
                // already been visited.
                for (i in activities.size - 1 downTo 0) {
                    val reference: Reference<*> = activities[i] as WeakReference<*>
                    val activity = reference.get() as Activity?
                    if (reference.get() != null) {
                        // Detaches the shared frame-metrics listener from the activity's window
                        // before the entry is removed from the list.
                        activity!!.window.removeOnFrameMetricsAvailableListener(tracker.listener as FrameMetricsListener)
                        activities.removeAt(i)
                    }
                }
            }
            26 -> {
                (target as io.sentry.android.core.m_2).a(null, true)
            }
            27 -> {
                val integration = target as NetworkBreadcrumbsIntegration
                // All teardown runs under the integration's lock d, so only one thread can
                // unregister and null g at a time.
                synchronized(integration.d) {
                    if (integration.g != null) {
                        val context = integration.a
                        val logger = integration.c
                        val callback = integration.g
                        // Without a connectivity manager nothing is unregistered, but the removal
                        // is still logged and g is still cleared.
                        val manager: ConnectivityManager? = SystemServices.getConnectivityManager(context, logger)
                        if (manager != null) {
                            try {
                                manager.unregisterNetworkCallback(callback)
                            } catch (e: Throwable) {
                                // A failed unregister is logged as a warning and does not stop the
                                // teardown.
                                logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                            }
                        }
                        integration.c.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    // g is nulled even when it was already null, so repeated runs are harmless
                    // no-ops.
                    integration.g = null
                }
            }
            28 -> {
                val replay = target as ReplayIntegration
                val options = replay.c
                // The last replay id is read as a string from the scope cache file replay.json.
                val replayIdText = io.sentry.cache.CacheUtils.read<String, Any>(options, ".scope-cache", "replay.json", String::class.java, null) as String?
                if (replayIdText == null) {
                    replay.z("")
                } else {
                    val replayId = io.sentry.protocol.SentryId(replayIdText)
                    if (replayId == io.sentry.protocol.SentryId.EMPTY_ID) {
                        replay.z("")
                    } else {
                        val replayOptions = replay.c
                        val cacheDirPath = replayOptions.cacheDirPath
                        val replayDir: File?
                        if (cacheDirPath != null && cacheDirPath.length != 0) {
                            replayDir = File(replayOptions.cacheDirPath!!, "replay_$replayId")
                            replayDir.mkdirs()
                        } else {
                            replayOptions.logger.log(SentryLevel.WARNING,
                                    "SentryOptions.cacheDirPath is not set, session replay is no-op")
                            replayDir = null
                        }
                        val ongoingSegment = File(replayDir, ".ongoing_segment")
                        val segment: io.sentry.android.replay.e_2?
                        if (!ongoingSegment.exists()) {
                            replayOptions.logger.log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId)
                            FileCleanup.deleteRecursively(replayDir)
                            segment = null
                        } else {
                            val values = LinkedHashMap<String, String>()
                            val reader = BufferedReader(InputStreamReader(FileInputStream(ongoingSegment), Charsets.UTF_8), 8192)
                            reader.use {
                                for (line in it.lineSequence()) {
                                    // Splitting with limit 2 keeps any later '=' in the value. For
                                    // example, "a=b=c" stores key "a" with value "b=c".
                                    val parts = line.split("=", limit = 2)
                                    values[parts[0]] = parts[1]
                                }
                            }
                            // Numeric fields that are missing or not integers become null, and the
                            // check below then rejects them.
                            val height = values["config.height"]?.toIntOrNull()
                            val width = values["config.width"]?.toIntOrNull()
                            val frameRate = values["config.frame-rate"]?.toIntOrNull()
                            val bitRate = values["config.bit-rate"]?.toIntOrNull()
                            val segmentId = values["segment.id"]?.toIntOrNull()
                            var timestamp: Date? = null
                            try {
                                timestamp = DateConversions.parseTimestamp(values["segment.timestamp"] ?: "")
                            } catch (e: Throwable) {
                                // an unparsable value leaves the timestamp unset
                            }
                            var replayType: F1_2? = null
                            try {
                                replayType = F1_2.valueOf(values["replay.type"] ?: "")
                            } catch (e: Throwable) {
                                // an unknown value leaves the type unset
                            }
                            // All seven values must be present and the segment id must not be -1.
                            // Otherwise the directory is deleted as an incorrect segment.
                            if (height != null && width != null && frameRate != null && bitRate != null &&
                                    segmentId != null && segmentId != -1 && timestamp != null && replayType != null) {
                                val recorderConfig = io.sentry.android.replay.ScreenshotRecorderConfig(width, height, 1.0f, 1.0f, frameRate, bitRate)
                                val cache = io.sentry.android.replay.i_2(replayOptions, replayId)
                                val cacheDir = cache.c()
                                // the filter is run for its side effect on the cache
                                cacheDir?.listFiles(io.sentry.m_2(1, cache))
                                val frames = cache.g
                                if (!frames.isEmpty()) {
                                    // Frames are ordered with KindComparator(13) before the first
                                    // and last frames are used below.
                                    frames.sortWith(KindComparator(13))
                                    val sessionType = F1_2.SESSION
                                    // Only a session replay keeps its stored segment id. Any other
                                    // type starts at segment 0 and takes its start time from the
                                    // first frame.
                                    val currentSegment = if (replayType == sessionType) segmentId else 0
                                    if (replayType != sessionType) {
                                        timestamp = DateConversions.fromMillis((frames.first() as io.sentry.android.replay.ReplayFrame).timestamp)
                                    }
                                    // The duration runs from the start time to the last frame,
                                    // plus one frame interval. With a last frame at 5000 ms, a
                                    // start at 2000 ms and a frame rate of 2, it is 3000 + 500 =
                                    // 3500 ms.
                                    val duration = (frames.last() as io.sentry.android.replay.ReplayFrame).timestamp -
                                            timestamp.time + 1000 / frameRate
                                    val recordingText = values["replay.recording"]
                                    var events: Collection<*>?
                                    if (recordingText != null) {
                                        val recordingReader = StringReader(recordingText)
                                        val recording = replayOptions.serializer.a(recordingReader, K0_2::class.java)
                                        if ((recording?.b) != null) {
                                            events = LinkedList(recording.b!! as Collection<*>)
                                        } else {
                                            events = null
                                        }
                                        if (events == null) {
                                            events = emptyList<Any?>()
                                        }
                                    } else {
                                        events = emptyList<Any?>()
                                    }
                                    val screenAtStart = values["replay.screen-at-start"]
                                    // Events are ordered with KindComparator(14) before they are
                                    // stored in the rebuilt segment.
                                    val sortedEvents = (events as Iterable<*>).sortedWith(KindComparator(14))
                                    segment = io.sentry.android.replay.e_2(recorderConfig, cache, timestamp, currentSegment,
                                            duration, replayType, screenAtStart, sortedEvents)
                                } else {
                                    replayOptions.logger.log(SentryLevel.DEBUG,
                                            "No frames found for replay: %s, deleting the replay", replayId)
                                    FileCleanup.deleteRecursively(replayDir)
                                    segment = null
                                }
                            } else {
                                replayOptions.logger.log(SentryLevel.DEBUG,
                                        "Incorrect segment values found for replay: %s, deleting the replay", replayId)
                                FileCleanup.deleteRecursively(replayDir)
                                segment = null
                            }
                        }
                        if (segment == null) {
                            replay.z("")
                        } else {
                            val breadcrumbsOptions = replay.c
                            val stored = io.sentry.cache.CacheUtils.read(breadcrumbsOptions, ".scope-cache", "breadcrumbs.json",
                                    List::class.java, io.sentry.d_2(0))
                            // The safe cast turns any stored value that is not a List into null
                            // breadcrumbs instead of throwing.
                            val breadcrumbs = stored as? List<*>
                            val hub = replay.d
                            val captureOptions = replay.c
                            val config = segment.a
                            val replayEvents = LinkedList(segment.h as Collection<*>)
                            // The segment's fields, its recorder config, the breadcrumbs and a
                            // copy of its events are passed to j_2.a.
                            val created = io.sentry.android.replay.capture.j_2.a(hub, captureOptions, segment.e, segment.c,
                                    replayId, segment.d, config.b, config.a, segment.f, segment.b, config.e, config.f,
                                    segment.g, breadcrumbs, replayEvents)
                            // Only a result of type k is captured, and only when hub d is
                            // non-null. The result's b is put on the hint.
                            if (created is io.sentry.android.replay.capture.k) {
                                val hint = HintBuilder.create(io.sentry.android.replay.k())
                                val scopes = replay.d
                                if (scopes != null) {
                                    hint.f = created.b
                                    scopes.q(created.a, hint)
                                }
                            }
                            // After a rebuilt segment, whether captured or not, z receives the
                            // original id text instead of an empty string.
                            replay.z(replayIdText)
                        }
                    }
                }
            }
            else -> {
                val spy = target as io.sentry.android.replay.n_2
                // The view-list swap is skipped while flag a is set.
                if (!spy.a.get()) {
                    val swap = IndexedFunction(20, spy)
                    try {
                        // The window manager and its views field both come from lazy values. If
                        // either is null, nothing is changed.
                        val windowManager = (io.sentry.android.replay.t_2.b as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (io.sentry.android.replay.t_2.c as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                // The field's list is replaced by whatever the IndexedFunction of
                                // kind 20 returns for the current list.
                                viewsField.set(windowManager, swap.invoke(views))
                            }
                        }
                    } catch (e: Throwable) {
                        // Any reflection failure is logged as a warning and not rethrown, so run
                        // still returns normally.
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
        }
    }
}
