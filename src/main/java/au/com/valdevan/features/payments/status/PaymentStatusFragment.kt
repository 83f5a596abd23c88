/*
 * Shows the payment status screen as Compose content in a Hilt-injected fragment, and reports a
 * PAYMENTS screen view to analytics each time the view is created.
 */
package au.com.valdevan.features.payments.status

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import au.com.valdevan.common.AnalyticsScreen
import base.BaseFragment
import base.ScreenLevel
import callbacks.LazyInitializer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.ViewContent

@AndroidEntryPoint
class PaymentStatusFragment: BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Kotlin's lazy runs the LazyInitializer, built with this fragment, only on the first read of
     * value, and then reuses the result.
     */
    val lazyState = lazy(LazyInitializer(4, this))


    /**
     * Hilt injects analytics before this runs. requireActivity throws if the fragment has no
     * activity.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        setScreenLevel(ScreenLevel.SubLevel)
        analytics.trackScreen(requireActivity(), AnalyticsScreen.PAYMENTS)
        setComposeContent(composableLambdaInstance(-198777177, true, ViewContent(view, 14, this)))
    }

}
