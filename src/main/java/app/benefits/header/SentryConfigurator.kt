/*
 * Configures Sentry and adds tags to each outgoing event. configure sets the sample rate,
 * environment and release. It then installs a new SentryConfigurator on the same deps as
 * beforeSend, and that instance's execute adds the tracking and customer tags.
 */
package app.benefits.header

import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import timber.log.Timber

class SentryConfigurator(private val deps: AnalyticsContext) :
    Sentry.OptionsConfiguration<SentryAndroidOptions>, SentryOptions.BeforeSendCallback {

    override fun execute(event: SentryEvent, hint: Hint): SentryEvent {
        with(deps.analytics) {
            // A NullPointerException while tagging is logged and the event is still returned, so
            // tags set before the failure remain and no event is dropped.
            try {
                tealiumTracker?.visitorInfo?.visitorId?.let { event.setTag("tealium_visitor_id", it) }
                tealiumTracker?.let { event.setTag("tealium_session_id", it.session.id.toString()) }

                // Only a null field map falls back to customerNumber. An empty map sets no tags,
                // because forEach yields Unit and the elvis branch is skipped.
                deps.analyticsFieldProvider.findDefaultAnalyticsFields()?.let { fields ->
                    fields.forEach { event.setTag(it.key, it.value) }
                } ?: event.setTag("customerNumber", deps.userDataProvider.resolveAccountId())
            } catch (e: NullPointerException) {
                Timber.e(e, "fail to set tag for sentry.")
            }

            return event
        }
    }

    override fun configure(options: SentryAndroidOptions) {
        options.apply {
            dsn = "https://examplePublicKey@o0.ingest.sentry.io/0"

            // The literal comparison is false, so the rate comes from the config's sentry
            // tracesSampleRate, or 0.2 when any step of that chain is null.
            tracesSampleRate = if ("release".equals("debug", ignoreCase = true)) {
                1.0
            } else {
                deps.sentryConfigProvider.configRepository.getConfig()?.sentry?.tracesSampleRate?.toDouble() ?: 0.2
            }

            environment = when {
                "release".equals("debug", ignoreCase = true) -> "Kaos"
                "release".equals("release", ignoreCase = true) -> "Production"
                else -> throw AssertionError()
            }

            // Keeps only the text before the first hyphen and prefixes it with v.
            release = "v${"14.11.1".split("-")[0]}"
            beforeSend = SentryConfigurator(deps)
        }
    }
}
