package io.sentry.instrumentation.file

import app.pririmex.DisplayInterceptAction
import app.pririmex.PririmexComponents
import app.pririmex.PririmexInitializer
import com.pririmex.digital.IPririmexProjectInitializationCallback
import com.pririmex.digital.InitializationResult
import com.pririmex.digital.TargetingResult

/**
 * The app's feedback-intercept callbacks, which the shrinker moved into this package. Kind 4 is the
 * intercept's targeting callback (first: the PririmexComponents, second: the intercept id): it shows
 * the intercept through DisplayInterceptAction. Kind 5 is the project's initialisation callback
 * (first: the PririmexInitializer, second: the action to run once initialised).
 * Kind 2 (a Sentry scope callback of the out-listed app/support/SentryTraceUtilsKt) is not written.
 */
class c_2(val first: Any?, val kind: Int, val second: Any?) :
    IPririmexProjectInitializationCallback, (TargetingResult?) -> Unit {

    override fun invoke(result: TargetingResult?) {
        DisplayInterceptAction(first as PririmexComponents, result, second as String).display()
    }

    /** The results are not read: a guess that the project counts as initialised once it reports. */
    override fun run(results: Map<String, InitializationResult>) {
        (first as PririmexInitializer).initialized.set(true)
        (second as () -> Any?).invoke()
    }
}
