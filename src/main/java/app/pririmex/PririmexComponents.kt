/*
 * Groups the initializer, the top-activity tracker and the analytics helpers so they travel as one
 * dependency.
 */
package app.pririmex

import app.benefits.header.AnalyticsTracker
import app.benefits.header.PendingRequests
import app.config.AnalyticsFieldsReader

class PririmexComponents(
    val pririmexInitializer: PririmexInitializer,
    val topActivityTracker: PendingRequests,
    val analytics: AnalyticsTracker,
    val analyticsFieldProvider: AnalyticsFieldsReader
)
