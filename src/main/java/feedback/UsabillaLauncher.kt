package feedback

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.ComponentProvider2
import com.google.android.play.core.review.ReviewManagerFactory
import com.usabilla.sdk.ixrarex.Usabilla
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.schedule

/**
 * Initialises Usabilla with the configured app id and the user's custom variables, and schedules
 * the form to be shown.
 *
 * @param fragmentManagerProvider Provides the fragment manager used to show the form
 * @param context The context the launcher is created in
 * @param activity The activity the form belongs to
 */
class UsabillaLauncher(
    @JvmField val fragmentManagerProvider: ComponentProvider2,
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    usabillaController: UsabillaEventQueue,
    usabillaConfigProvider: UsabillaConfigHolder
) {
    /** Holds the feedback SDK's form fragment that is shown once the scheduled delay has passed. */
    @JvmField
    var form: Fragment? = null

    init {
        val appId =
            usabillaConfigProvider.localDataHandler.getConfig()?.usabilla?.appId
        // Without a configured app id, Usabilla is neither initialised nor given custom variables.
        if (appId != null) {
            val resolver = usabillaController.userDataProvider
            val usabilla = Usabilla
            // The queue is the completion listener, so its pending events are sent once
            // initialisation finishes.
            usabilla.initialize(
                usabillaController.context,
                appId,
                null,
                usabillaController
            )
            usabilla.removeCachedForms()
            // Both strings are fixed, so this is always false and debug output stays off.
            usabilla.setDebugEnabled("release".equals("debug", ignoreCase = true))
            val keyVals = HashMap<String, Any>()
            // A failure to resolve the customer number only leaves it out of the variables.
            runCatching {
                keyVals["customer_number"] = resolver.resolveAccountId()
            }
            // The policy number is added only when a stored value exists.
            resolver.sharedPreferences.getString("healthPolicyId", null)?.let {
                keyVals["policy_health_policy_number"] = it
            }
            Usabilla.setCustomVariables(keyVals)
        }
    }

    /** Schedules the Usabilla Form to be shown after the given number of seconds. */
    fun scheduleAfterSeconds(maxWaitSeconds: Int) {
        val timer = Timer(false)
        timer.schedule(
            delay = SECONDS.toMillis(maxWaitSeconds.toLong())
        ) {
            timer.cancel()
            // This hands the work to the UI thread, which does nothing if no form is set or it was
            // already shown.
            activity.runOnUiThread {
                val shown = form ?: return@runOnUiThread
                (fragmentManagerProvider.get() as FragmentManager).beginTransaction()
                    .add(shown, "usabilla_fragment_tag").commitAllowingStateLoss()
                // Clearing the form means each assigned form launches at most once.
                form = null
            }
        }
    }

    /** The activity's fragment-manager binding; its get() yields the FragmentManager a form is shown in. */
    val fragmentManager: ComponentProvider2
        get() = fragmentManagerProvider

    /** Called once a submitted form reports success; cleared by its screen when it detaches. */
    var submitFeedbackSuccessListener: (() -> Unit)? = null

    fun setSubmitFeedbackSuccessCallback(callback: () -> Unit) {
        submitFeedbackSuccessListener = callback
    }

    /**
     * Asks Google Play for its in-app review flow and launches it over [activity] once it is
     * granted. No file says what [flags] selects; it is not read.
     */
    fun launchReviewPrompt(flags: Int) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }

    /** Opens the feedback form on request: the SDK stand-in (stubs/) loads no form, so nothing opens. */
    fun openProvider() {}
}
