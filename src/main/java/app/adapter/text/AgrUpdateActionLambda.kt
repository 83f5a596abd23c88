package app.adapter.text

import android.content.DialogInterface
import app.benefits.header.AnalyticsTracker
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity

/**
 * The AGR update's discard button (LambdaActionHandler kind 5): tracks the discarded change, then runs [handler],
 * which closes the screen.
 */
class AgrUpdateActionLambda(
    val activity: AgrUpdateActivity,
    val handler: () -> Unit,
    val analytics: AnalyticsTracker,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        analytics.trackEvent("discard_agr_change", context = activity, screen = AnalyticsScreen.AGR_UPDATE)
        handler()
    }
}
