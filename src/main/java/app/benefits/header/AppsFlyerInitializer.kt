/*
 * Starts crash reporting and attribution. Sentry is always initialised with a SentryConfigurator
 * built from the shared AnalyticsContext. AppsFlyer is then initialised and started on the
 * application only when the local config holds an AppsFlyer API key.
 */
package app.benefits.header

import com.appsflyer.AppsFlyerLib
import io.sentry.android.core.SentryAndroid
import timber.log.Timber

class AppsFlyerInitializer(
    val analytics: AnalyticsTracker,
    val sentryHelper: AnalyticsContext
) {

    fun initAppsFlyer() {
        SentryAndroid.init(sentryHelper.application, SentryConfigurator(deps = sentryHelper))
        val apiKey = analytics.analyticsConfigProvider.localDataHandler.getConfig()?.analytics?.appsFlyer?.apiKey
        if (apiKey != null) {
            AppsFlyerLib.getInstance().init(apiKey, null, analytics.app)
            AppsFlyerLib.getInstance().start(analytics.app)
        } else {
            Timber.i("Not initialising AppsFlyer. API Key is null")
        }
    }
}
