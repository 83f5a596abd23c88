/*
 * Shows the result of an AGR update as a popover screen. When the callback passed to S3_2.a runs,
 * it closes the host activity with RESULT_OK, so the caller can tell the flow has ended.
 */
package au.com.valdevan.features.mycover.agrUpdate

import Q6.S3_2
import agrupdate.AgrUpdateResultFragmentArgs
import agrupdate.BaseAgrUpdateResultFragment
import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import javax.inject.Inject
import ui.ScreenLevel

class AgrUpdateResultFragment : BaseAgrUpdateResultFragment() {

    @Inject
    lateinit var analytics: Analytics
    private val args by navArgs<AgrUpdateResultFragmentArgs>()
    /**
     * The result is read from the navigation arguments only once, on first use inside setContent.
     */
    private val result by lazy { args.result }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(j0(), AnalyticsScreen.AGR_UPDATE_SUCCESS)

        setScreenLevel(ScreenLevel.Popover)
        setContent { AgrUpdateResultScreen(result) }

        S3_2.a(j0().b(), I()) {
            // The result has to be set before finish() so that it is delivered to whatever started
            // the activity.
            j0().setResult(Activity.RESULT_OK)
            j0().finish()
        }
    }
}
