/*
 * A no-argument callback whose action is fixed by the public constructor used: the one taking a ()
 * -> Unit hands everything to showUpdateDialog, and the one taking a (String) -> Unit tracks an
 * analytics event and passes the state's learn-more link to that callback. The private kind
 * selects the branch in invoke, and the unchecked casts there hold only because each constructor
 * pairs its kind with the matching function type.
 */
package agr.update.result

import androidx.compose.runtime.State
import app.adapter.text.showUpdateDialog
import app.benefits.header.AnalyticsTracker
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity

// kind 0 shows the update dialog, kind 1 opens the learn-more link for a wrongly picked tier
class AgrUpdateCallbackLambda private constructor(private val kind: Int, val analyticsTracker: AnalyticsTracker, val activity: AgrUpdateActivity, val callback: Function<*>, val stateFlow: State<AgrUpdateState>) : Function0<Unit> {

    override operator fun invoke() {
        when(kind){
            0 -> {
                showUpdateDialog(activity, callback as () -> Unit, stateFlow, analyticsTracker)
            }
            else -> {
                // The event is recorded before the link is read, and the !! calls that follow
                // require tierData and its learn-more link to be non-null when clicked.
                analyticsTracker.trackEvent("learn_more_wrong_tier", context = activity, screen = AnalyticsScreen.AGR_UPDATE)
                (callback as (String) -> Unit)(stateFlow.value.tierData!!.wrongPickedTierLearnMoreLink!!)
            }
        }
       
    }
constructor( activity: AgrUpdateActivity, callback: () -> Unit, stateFlow: State<AgrUpdateState>, analyticsTracker: AnalyticsTracker): this(0, analyticsTracker, activity, callback, stateFlow)
constructor( analyticsTracker: AnalyticsTracker, activity: AgrUpdateActivity, callback: (String) -> Unit, stateFlow: State<AgrUpdateState>): this(1, analyticsTracker, activity, callback, stateFlow)
    }
