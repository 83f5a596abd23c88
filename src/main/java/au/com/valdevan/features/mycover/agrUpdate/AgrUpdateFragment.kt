/*
 * Entry screen of the AGR update flow. It records the AGR_UPDATE screen view, marks the screen as
 * top level, and sets AgrUpdateScreen as the content.
 */
package au.com.valdevan.features.mycover.agrUpdate

import agrupdate.BaseAgrUpdateFragment
import analytics.Analytics
import android.os.Bundle
import android.view.View
import au.com.valdevan.common.AnalyticsScreen
import javax.inject.Inject
import ui.ScreenLevel

class AgrUpdateFragment : BaseAgrUpdateFragment() {

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so a recreated view records another screen view.
        analytics.trackScreen(j0(), AnalyticsScreen.AGR_UPDATE)
        setScreenLevel(ScreenLevel.TopLevel)
        setContent { AgrUpdateScreen(this@AgrUpdateFragment) }
    }
}
