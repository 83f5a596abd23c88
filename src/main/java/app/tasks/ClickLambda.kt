/*
 * Runs one deferred action picked by an integer code. When run, it casts the stored target and
 * argument to the types that code expects and calls into them, so a single Runnable class serves
 * typeface callbacks, card binding, dependency providers, futures, auth requests, date errors and
 * Sentry integration setup. A code paired with the wrong target or argument fails only at run
 * time, with a ClassCastException. Case 15 runs a request and posts a new instance with code 16 or
 * 17 to the main thread, so one result passes through two instances of this class. Any code not
 * listed falls to the temperature sensor branch.
 */
package app.tasks

import actions.SwitchAction
import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.l0_2
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.bindCardIllustration
import au.com.valdevan.domain.model.feed.bindCardImageBottom
import au.com.valdevan.domain.model.feed.bindCardImageGradient
import au.com.valdevan.domain.model.feed.bindCardImageTop
import au.com.valdevan.domain.model.feed.bindCardText
import au.com.valdevan.features.feed.FeedModalCardActivity
import autherror.AuthenticationError
import authrequest.RequestError
import backnav.BackDispatcher
import backnav.BackInvokerActivity
import bindings.CardIllustrationBinding
import bindings.CardImageBottomBinding
import bindings.CardImageGradientBinding
import bindings.CardImageTopBinding
import bindings.CardTextBinding
import bindings.FeedModalCardBinding
import callbacks.ResultCallback
import com.auth0.android.provider.AuthenticationActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.A_2
import continuations.PendingContinuation
import dispatchers.DispatcherContext
import feed.FeedFragment
import futures.BaseFuture
import inject.DeferredHandler
import inject.ValueProvider
import io.sentry.D_2
import io.sentry.N1_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.sentry.m1_2
import java.util.Date
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import providers.DeferredProvider
import providers.LazyProviderSet
import requests.AuthRequest
import support.AuthErrorForwarder
import support.FutureCompleter
import taskresult.ResultSink
import threads.PolicyThreadFactory
import threads.TrackedFuture

/**
 * Runnable that performs one of several tasks, selected by [taskId], on [target] with [argument].
 */
class ClickLambda(val target: Any?, val taskId: Int, val argument: Any?) : Runnable {

    /**
     * Generic casts such as ResultCallback<Any?, RequestError> can't be checked at run time
     * because of type erasure, so the warning is silenced; a wrong type argument only shows up
     * later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The else branch catches every code outside 0 to 28, including negative ones, and treats
        // it as temperature sensor setup.
        when(taskId){
            0 -> (target as TypefaceTarget).onTypefaceReady(argument as Typeface)
            // Bundle.getFloat returns 0f when the key is missing, so a bundle without the key
            // moves the group to y = 0.
            1 -> (target as ViewGroup).apply { y = (argument as Bundle).getFloat("Y_POSITION_KEY") }
            2 -> (target as PendingContinuation).resumeOn(argument as DispatcherContext, Unit)
            // Codes 3 to 7 each pass the lambda to the bind function for one card layout; an
            // argument that is not a zero-argument function fails at this cast.
            3 -> bindCardIllustration(target as CardIllustrationBinding, argument as () -> Unit)
            4 -> bindCardImageBottom(target as CardImageBottomBinding, argument as () -> Unit)
            5 -> bindCardImageGradient(target as CardImageGradientBinding, argument as () -> Unit)
            6 -> bindCardImageTop(target as CardImageTopBinding, argument as () -> Unit)
            7 -> bindCardText(target as CardTextBinding, argument as () -> Unit)
            // Passing false as the reschedule flag tells JobScheduler the job is done and should
            // not be retried.
            8 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            // The forwarder's activity is cast to AuthenticationActivity before the error is
            // passed to it, so a forwarder holding any other activity type throws here.
            9 -> (target as AuthErrorForwarder).let { forwarder ->
                (forwarder.activity as AuthenticationActivity).a(argument as AuthenticationError)
            }
            10 -> {
                val deferred = target as DeferredProvider<Any?>
                val provider = argument as ValueProvider<Any?>?
                // Only the first call may replace the empty placeholder
                if (deferred.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing pendingHandler and setting delegate happen inside one lock,
                // so any code that also locks on deferred sees all three changes as one step; the
                // handler is then called after the lock is released.
                val pendingHandler: DeferredHandler<Any?>?
                synchronized(deferred) {
                    pendingHandler = deferred.pendingHandler
                    deferred.pendingHandler = null
                    deferred.delegate = provider
                }
                // checkNotNull throws IllegalStateException when no handler was pending, so this
                // branch expects a handler to be registered before it runs.
                checkNotNull(pendingHandler).handle(provider)
            }
            // While resolvedValues is null the provider is queued in pendingProviders; once values
            // exist, the provider is called at once and its value is appended. A null provider is
            // queued without complaint before resolution but throws at the !! afterwards.
            11 -> {
                val lazySet = target as LazyProviderSet<Any?>
                val provider = argument as ValueProvider<Any?>?
                synchronized(lazySet) {
                    if (lazySet.resolvedValues == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        val current = lazySet.resolvedValues!!
                        current.add(provider!!.get())
                    }
                }
            }
            // Only method e of the transition object is called; the operation is used just for the
            // log message.
            12 -> {
                val transitionInfo = target as androidx.fragment.app.g_2
                val operation = argument as l0_2

                transitionInfo.e()

                // The isLoggable check means the message string is built only when verbose logging
                // is on for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            // Priority and StrictMode policy are set on the current thread before the task runs,
            // and neither is reset afterwards, so both stay in force for whatever this thread runs
            // next.
            13 -> {
                val threadInputFactory = target as PolicyThreadFactory
                Process.setThreadPriority(threadInputFactory.priority)

                threadInputFactory.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                (argument as Runnable).run()
            }
            // The casts of future and the call itself sit inside the try, so a ClassCastException
            // or any exception from call reaches setException instead of escaping run.
            14 -> {
                val callable = target as Callable<*>
                val result = argument as FutureCompleter
                try {
                    val value = callable.call()
                    val future = result.future as TrackedFuture
                    // A null result is stored as the dedicated null marker
                    val storedValue = value ?: BaseFuture.NULL_VALUE
                    // Compare-and-set from null stores the value only if nothing has completed the
                    // future first; if another completion wins, this result is dropped and
                    // complete is not called.
                    if (BaseFuture.ATOMIC_HELPER.casValue(future, null, storedValue)) {
                        BaseFuture.complete(future)
                    }
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            // Executes the request on the current thread and reports back through the switcher's
            // main thread, wrapping the callback in a new instance with code 16 or 17. Only
            // RequestError is caught, so any other exception leaves run without reaching the
            // callback.
            15 -> {
                val request = target as AuthRequest
                val callback = argument as ResultCallback<Any?, RequestError>
                try {
                    val response = request.execute()
                    (request.threadSwitcher as com.auth0.android.request.internal.CommonThreadSwitcher)
                        .mainThread(ClickLambda(callback, TASK_SUCCESS, response))
                } catch (exception: RequestError) {
                    (request.threadSwitcher as com.auth0.android.request.internal.CommonThreadSwitcher)
                        .mainThread(ClickLambda(callback, TASK_FAILURE, exception))
                }
            }
            // SUCCESS CASE
            16 -> (target as ResultCallback<Any?, RequestError>).onSuccess(argument)
            // Failure case
            17 -> (target as ResultCallback<Any?, RequestError>).onFailure(argument as RequestError)
            // Builds a three-line error: the title, the entered text, and the time from A_2.d()
            // formatted by view.c. Spaces in both values are replaced with non-breaking spaces so
            // neither breaks across lines.
            18 -> (target as com.google.android.material.datepicker.w_2).let { view ->
                val dateStr = argument as String
                val textInputLayout = view.a
                val context = textInputLayout.getContext()
                val errorTitle = context.getString(2132017813)
                val day = String.format(context.getString(2132017815), dateStr.replace(' ', Typography.nbsp))
                val format = context.getString(2132017814)
                val date = Date(A_2.d().getTimeInMillis())
                val replace = view.c.format(date).replace(' ', Typography.nbsp)
                textInputLayout.setError("$errorTitle\n$day\n${String.format(format, replace)}")
                view.j.getError()
                checkNotNull(view.k)
                view.i.a()
            }
            // Any exception from messaging.a() goes into the sink instead of escaping run, so
            // waiters on the sink get either a result or an exception.
            19 -> {
                val task = argument as ResultSink<Any?>
                val messaging = target as com.google.firebase.messaging.n_2
                try {
                    task.setResult(messaging.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            20 -> {
                val activity = target as BackInvokerActivity
                val dispatcher = argument as BackDispatcher
                // Passes the activity and dispatcher to the activity's static accessor that
                // registers the back-invoker observer.
                BackInvokerActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            // requireMessageHost and binding!! throw if the fragment has no host or its binding
            // has been cleared, so this branch must run while the fragment's view exists.
            21 -> {
                val feedFragment = target as FeedFragment
                val host = feedFragment.requireMessageHost()

                val binding = feedFragment.binding!!
                val layout = binding.mainContent

                m1_2.F(
                    host,
                    2132017579,
                    2132017578,
                    layout,
                    -2,
                    SwitchAction(feedFragment, 28, argument as FeedApiContent.Data),
                    null,
                    null,
                    true,
                    96
                )
            }
            // The color is resolved through the activity, so it follows that activity's theme and
            // configuration before it is applied to the container.
            22 -> {
                val activity = argument as FeedModalCardActivity
                val backgroundColor = activity.getColor(R.color.screen_background)
                (target as FeedModalCardBinding).container.setBackgroundColor(backgroundColor)
            }
            23 -> (target as io.sentry.l).h(argument as N1_2)
            24 -> {
                val options = (target as D_2).a
                val task = argument as io.sentry.S_2
                // The shutdown timeout is read from the options held by the target at run time,
                // not when this task was created.
                val timeoutMs = options.getShutdownTimeoutMillis()
                task.j(timeoutMs)
            }
            25 -> {
                val envelope = argument as io.sentry.internal.debugmeta.c_2
                val spotlightIntegration = target as SpotlightIntegration
                try {
                    // requireNotNull throws IllegalArgumentException with this message, which the
                    // outer catch logs instead of letting it escape.
                    requireNotNull(spotlightIntegration.a) { "SentryOptions are required to send envelopes." }
                    val sentryOptions: SentryOptions = spotlightIntegration.a!!

                    // When no connection URL is configured, the fallback depends on the platform:
                    // Android uses the emulator's route to the host machine.
                    val spotlightConnectionUrl = sentryOptions.spotlightConnectionUrl ?: if (io.sentry.util.Platform.isAndroid()) {
                        // 10.0.2.2 is the special IP address to connect to the 'localhost' of
                        // the host computer from an Android emulator
                        "http://10.0.2.2:8969/stream"
                    } else {
                        "http://localhost:8969/stream"
                    }

                    val connection = SpotlightIntegration.c(spotlightConnectionUrl)

                    try {
                        // The nested use blocks close the gzip stream first, which writes its
                        // trailer, and only then close the connection's output stream.
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                spotlightIntegration.a.serializer.f(
                                    envelope,
                                    stream
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // A failed write is logged and not rethrown, so the finally block still
                        // reads the response code and releases the connection.
                        spotlightIntegration.b.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // If reading responseCode throws, the inner finally still passes the
                        // connection to SpotlightIntegration.a, and the exception then reaches the
                        // outer catch.
                        try {
                            val responseCode = connection.responseCode
                            spotlightIntegration.b.log(
                                SentryLevel.DEBUG,
                                "Envelope sent to spotlight: %d",
                                responseCode,
                            )
                        } finally {
                            SpotlightIntegration.a(connection)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown after the connection opens, such as from responseCode,
                    // also land here and are logged under the connection-creation message.
                    spotlightIntegration.b.log(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }
            // Codes 26 to 28 and the else branch follow one pattern: lock the integration's own
            // lock object, then call its setup only while its flag is false, so setup is skipped
            // once the flag is set.
            26 -> (target as AnrIntegration).let { anrIntegration ->
                val options = argument as SentryAndroidOptions
                synchronized(anrIntegration.c) {

                    if (!anrIntegration.b) anrIntegration.a(options)

                }
            }
            27 -> initPhoneStateBreadcrumbs()
            28 -> initSystemEventsBreadcrumbs()
            else -> (target as TempSensorBreadcrumbsIntegration).let {
                val options = argument as SentryOptions
                synchronized(it.f) {
                    if (!it.e) it.a(options)
                }
            }
        }
    }

    /**
     * Same guarded setup as case 26, for the phone state integration, using its lock f and flag e.
     */
    private fun initPhoneStateBreadcrumbs() {
        val phoneStateBreadcrumbsIntegration = target as PhoneStateBreadcrumbsIntegration
        val options = argument as SentryOptions

        synchronized(phoneStateBreadcrumbsIntegration.f) {
            if (!phoneStateBreadcrumbsIntegration.e) {
                phoneStateBreadcrumbsIntegration.a(options)
            }
        }
    }

    private fun initSystemEventsBreadcrumbs() {
        val integration = target as SystemEventsBreadcrumbsIntegration
        val options = argument as SentryOptions

        synchronized(integration.f) {
            if (!integration.e) {
                // The options come in typed as SentryOptions but are cast to SentryAndroidOptions
                // here, so plain options throw ClassCastException while the lock is held.
                integration.a(options as SentryAndroidOptions)
            }
        }
    }


    /**
     * Codes for the follow-up instance posted by case 15; they must keep matching the branch
     * numbers 16 and 17 in run.
     */
    companion object {
        const val TASK_SUCCESS = 16
        const val TASK_FAILURE = 17
    }
}
