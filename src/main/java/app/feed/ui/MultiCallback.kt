/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * integer tag, and the methods cast target to whatever type they need before acting on it.
 * onActivityResult, i and onMenuItemClick branch on tag, while the remaining methods ignore it and
 * cast target to one fixed type. A target that doesn't match the cast for its tag throws
 * ClassCastException only when the callback fires, not when the instance is built.
 */
package app.feed.ui

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.flow.FeatureFlag
import app.launch.MainIntents
import app.listing.ListingFragment
import app.navigation4.BaseNavigationActivity
import app.navigation5.AlertLauncher
import app.session.LogoutFlow
import app.survey.SurveyInitAction
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.feed.health.MyHealthFragment
import au.com.valdevan.features.rewards.ui.RewardsFragment
import com.pririmex.digital.IPririmexProjectInitializationCallback
import com.pririmex.digital.InitializationResult
import io.sentry.SpanContext
import io.sentry.SpanId
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Shared callback: [tag] selects the behaviour, [target] is the object it acts on.
 */
class MultiCallback(val tag: Int, val target: Any) :
    ActivityResultCallback<Any?>,
    io.sentry.N0_2,
    io.sentry.util.LazyEvaluator.Evaluator<Any?>,
    io.sentry.L0,
    p.c1_2,
    IPririmexProjectInitializationCallback,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    androidx.compose.ui.text.LinkInteractionListener {

    /**
     * Keeps the function as target under tag 12, which sends each tag-switched method to its
     * fallback branch.
     */
    constructor(function: Function2<*, *, *>) : this(12, function)

    /**
     * Asks the ListingFragment's view model to refresh, passing true.
     */
    override fun onRefresh() {
        (target as ListingFragment).viewModel.refresh(true)
    }

    /**
     * Reassigns n0.m_2.g to g minus target; both the read and the write happen while holding the
     * monitor of n0.m_2.b.
     */
    fun removeApplyObserver() {
        val observer = target
        synchronized(n0.m_2.b) {
            n0.m_2.g = n0.m_2.g - observer
        }
    }

    /**
     * Ignores previous and installs a newly built V6.a_2 as scope.q, then gives every observer in
     * scope.j.scopeObservers a SpanContext made from that value's b and c, with operation
     * "default" and origin "auto". scope.q is assigned before the observers run, so an observer
     * that reads the scope sees the new value.
     */
    override fun c(previous: V6.a_2) {
        val propagationContext = V6.a_2(27, 0.toByte())
        val scope = target as io.sentry.M0_2
        scope.q = propagationContext
        val spanContext = SpanContext(
            propagationContext.b as io.sentry.protocol.SentryId,
            propagationContext.c as SpanId,
            "default",
            null,
            null,
        )
        spanContext.origin = "auto"
        for (observer in scope.j.scopeObservers) {
            observer.c(spanContext, scope)
        }
    }

    /**
     * Multiplies value by target.k_2.density; with density 2.5, 8f gives 20f.
     */
    fun toPx(value: Float): Float {
        return (target as p1.n_2).k_2.density * value
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(it: androidx.compose.ui.text.LinkAnnotation) {
        (target as (Boolean) -> Unit).invoke(true)
    }

    /**
     * Returns the serializer read from target.a at the moment of evaluation.
     */
    override fun evaluate(): Any? {
        return (target as io.sentry.cache.c_2).a.serializer
    }

    /**
     * result is cast to ActivityResult for tag 0 and the fallback, to Boolean for tag 17, and is
     * not read for tag 16.
     */
    override fun onActivityResult(result: Any?) {
        val owner = target
        when (tag) {
            0 -> {
                val mainScreenNavigationHandler = owner as MainScreenNavigationHandler
                val activityResult = result as ActivityResult
                // Only -1, the value of Activity.RESULT_OK, goes on; every other result code is
                // dropped without logging.
                if (activityResult.resultCode == -1) {
                    // A null data intent, or a null "action" extra while onActionHandled is set,
                    // throws from !!; the catch logs it with Timber, so nothing is delivered and
                    // the app keeps running.
                    try {
                        val data = activityResult.data!!
                        val action = data.getParcelableExtra<ActionV2>("action")
                        mainScreenNavigationHandler.onActionHandled?.invoke(action!!)
                    } catch (e: Exception) {
                        Timber.Forest.e(e)
                    }
                }
            }

            // User state, tokens, caches and the pending action are all cleared before
            // notifyLoggedOut, so anything it triggers already finds them empty; the main screen
            // with clearTask starts only after that.
            16 -> {
                val logout = owner as LogoutFlow
                val session = logout.sessionRepository
                session.clearSession()
                val userRepository = session.userRepository
                userRepository.member = null
                userRepository.policy = null
                userRepository.memberState.publish(null)
                session.tokenStore.clear()
                session.cache.clear()
                session.authState.token = null
                val detailsCache = session.detailsCache
                detailsCache.profile = null
                detailsCache.cover = null
                detailsCache.claims = null
                session.pendingAction = null
                session.notifyLoggedOut()
                val activity = logout.activity
                activity.startActivity(MainIntents.create(activity, clearTask = true))
            }

            17 -> {
                val permissionGranted = result as Boolean
                val activity = owner as BaseNavigationActivity
                val phoneCallHelper = activity.prefsManager
                // With the flag off, or on without an authKey, the number is the stored phone
                // number P; with the flag on and key K it becomes "P,K", giving the URI "tel:P,K".
                val number = if (!activity.featureFlagStore.isEnabled(FeatureFlag.AUTHENTICATED_VOICE_CALL_ENABLED)) {
                    phoneCallHelper.phoneNumber
                } else {
                    val authKey = activity.capabilityProvider.getCapabilities()
                        ?.authenticatedCalls?.authKey
                    if (authKey != null) "${phoneCallHelper.phoneNumber},$authKey" else phoneCallHelper.phoneNumber
                }
                val uri = Uri.parse("tel:$number")
                // A granted permission places the call directly with ACTION_CALL; otherwise
                // ACTION_DIAL only opens the dialer, which needs no call permission.
                val action = if (permissionGranted) "android.intent.action.CALL" else "android.intent.action.DIAL"
                val intent = Intent(action)
                intent.setData(uri)
                // When no activity resolves the intent, startActivity is skipped, since it would
                // throw ActivityNotFoundException, and the error message shows the plain phone
                // number without the auth key.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Timber.Forest.d("Error when making a call")
                    val dialogManager = activity.activityTracker
                    val message = activity.androidResources.getString(R.string.call_error)
                    dialogManager.showMessage(message, phoneCallHelper.phoneNumber)
                }
            }

            else -> {
                // Any other tag forwards the result unchanged. A null onAlertDismissed drops it.
                val activityResult = result as ActivityResult
                (owner as AlertLauncher).onAlertDismissed?.invoke(activityResult)
            }
        }
    }

    /**
     * Tags 2 to 6 have their own branches; every other tag falls through to the replay strategy
     * branch.
     */
    override fun i(scope: io.sentry.M0_2) {
        when (tag) {
            2 -> {
                scope.c(target as String)
            }

            3 -> {
                val startTime = target as io.sentry.android.core.H_2
                // Sets the start time at most once: it proceeds only while a still holds 0 and
                // scope.k has a non-null a, then copies that Date's millisecond time into a and
                // sets b to true.
                if (startTime.a.get() == 0L) {
                    val session = scope.k
                    if (session != null) {
                        if (session.a?.clone() as Date? != null) {
                            startTime.a.set((session.a?.clone() as Date?)!!.time)
                            startTime.b.set(true)
                        }
                    }
                }
            }

            4 -> {
                // Sets the flag once scope.k exists with a non-null a; this branch never sets it
                // back to false.
                val sessionStarted = target as AtomicBoolean
                val session = scope.k
                if (session != null) {
                    if (session.a?.clone() as Date? != null) {
                        sessionStarted.set(true)
                    }
                }
            }

            5 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.f_2
                synchronized(scope.m) {
                    // The comparison is by identity, so scope.a() is called only when scope.a is
                    // the very instance held in the listener's e; a different instance is left
                    // untouched.
                    if (scope.a === gestureListener.e) {
                        scope.a()
                    }
                }
            }

            6 -> {
                scope.b((target as io.sentry.android.replay.capture.h_2).j())
            }

            else -> {
                val strategy = target as io.sentry.android.replay.capture.q_2
                scope.b(strategy.j())
                // Keeps the text after the last '.', so "a.b.MainActivity" gives "MainActivity";
                // text with no dot is kept whole, and a null c stays null.
                val screen = scope.c?.substringAfterLast('.')
                val delegate = strategy.m
                // getAndSet swaps in the new screen atomically and returns the old one; when old
                // and new are equal, both null included, nothing further happens.
                val previous = delegate.b.getAndSet(screen)
                if (previous != screen) {
                    val onChange = B.p_2(previous, screen, delegate.d, 20)
                    val owner = delegate.c
                    // Persisting is moved off the main thread.
                    if (owner.a.mainThreadChecker.a()) {
                        val service = io.sentry.android.replay.capture.e_2.h(owner)
                        C8.r_2.c(
                            service,
                            owner.a,
                            "CaptureStrategy.runInBackground",
                            io.sentry.android.replay.capture.d_2(0, onChange),
                        )
                    } else {
                        onChange.invoke()
                    }
                }
            }
        }
    }

    /**
     * Returns true for every item, so each click counts as handled even when no branch matches its
     * id.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (tag) {
            10 -> {
                // Tag 10 responds only to the user-info item, opening the account screen at its
                // default section.
                if (item.itemId == R.id.action_user_info) {
                    (target as MyHealthFragment).mainScreenNavigationHandler.startAccountActivity()
                }
                return true
            }

            else -> {
                val itemId = item.itemId
                val fragment = target as RewardsFragment
                if (itemId == R.id.action_refresh) {
                    // WebView progress runs from 0 to 100: at 60 the refresh item stops the load
                    // in progress, and at 100 the view model reloads the page; binding!! throws if
                    // the binding is null.
                    if (fragment.binding!!.webView.progress < 100) {
                        fragment.binding!!.webView.stopLoading()
                    } else {
                        fragment.viewModel.reload()
                    }
                } else if (itemId == R.id.action_go_back) {
                    fragment.binding!!.webView.goBack()
                } else if (itemId == R.id.action_go_forward) {
                    fragment.binding!!.webView.goForward()
                } else if (itemId == R.id.action_user_info) {
                    fragment.mainScreenNavigationHandler.startAccountActivity()
                }
                return true
            }
        }
    }

    /**
     * Ignores the initialization results and always runs the survey init action.
     */
    override fun run(results: Map<String, InitializationResult>) {
        (target as SurveyInitAction).invoke()
    }
}
