/*
 * Hosts the tax statements screen as Compose content in a Hilt-injected fragment, and logs a
 * TAX_STATEMENTS_VIEWED screen event when its view is created.
 */
package au.com.valdevan.features.raltefen

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import au.com.valdevan.common.AnalyticsScreen
import app.navigation2.BaseFragment
import base.ScreenLevel
import content.FragmentContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import statements.TaxStatementViewModel

@AndroidEntryPoint
class TaxStatementFragment : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Starts as null, so any reader must handle null until something assigns it.
     */
    var viewModel: TaxStatementViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenLevel(ScreenLevel.SubLevel)
        analytics.trackScreen(requireActivity(), AnalyticsScreen.TAX_STATEMENTS_VIEWED)
        // The content lambda gets this fragment, so the Compose content can reach its members.
        setComposeContent(composableLambdaInstance(-1675133441, true, FragmentContent(22, this)));
    }
}
