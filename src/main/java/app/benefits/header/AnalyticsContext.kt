/*
 * Bundles the readers, tracker and application that AppsFlyerInitializer hands to
 * SentryConfigurator as its deps.
 */
package app.benefits.header

import android.app.Application
import app.config.AccountIdResolver
import app.config.AnalyticsFieldsReader
import app.config.SentryConfigProvider

class AnalyticsContext(
    val analyticsFieldProvider: AnalyticsFieldsReader,
    val sentryConfigProvider: SentryConfigProvider,
    val userDataProvider: AccountIdResolver,
    val analytics: AnalyticsTracker,
    val application: Application
)
