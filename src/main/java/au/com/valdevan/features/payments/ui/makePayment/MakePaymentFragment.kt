/*
 * Builds the first one-time payment screen from the activity's intent extras rather than from the
 * fragment's own navigation arguments. Both keys must be present, or an IllegalArgumentException
 * is thrown before any content is set. The resulting MakePaymentFragmentArgs is passed to the
 * Compose screen as savedState.
 */
package au.com.valdevan.features.payments.ui.makePayment

import app.makepayment.MakePaymentFragmentArgs
import app.makepayment.MakePaymentFragmentBase
import app.makepayment.MakePaymentScreenContent
import app.navigation2.PresentationLevel
import app.benefits.header.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MakePaymentFragment : MakePaymentFragmentBase() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(requireActivity(), SCREEN)
        setTransition(PresentationLevel.TopLevel)
        // The arguments are read from the hosting activity's intent extras
        val extras = requireActivity().intent!!.extras!!
        // Makes the bundle use the class loader of the args class when it unparcels its contents.
        extras.classLoader = MakePaymentFragmentArgs::class.java.classLoader
        if (!extras.containsKey("actionScreenKey")) {
            throw IllegalArgumentException("Required argument \"actionScreenKey\" is missing and does not have an android:defaultValue")
        }
        // A key that is present with a null value passes the check, and getString then returns
        // null.
        val actionScreen = extras.getString("actionScreenKey")
        if (!extras.containsKey("actionDataKey")) {
            throw IllegalArgumentException("Required argument \"actionDataKey\" is missing and does not have an android:defaultValue")
        }
        val actionData = extras.getString("actionDataKey")
        val args = MakePaymentFragmentArgs(actionScreen, actionData)
        setContent {
            MakePaymentScreenContent(
                onNavigateUp = {
                    findNavController().navigateUp()
                },
                savedState = args
            )
        }
    }

    companion object {
        private val SCREEN = AnalyticsScreen.ONE_TIME_PAYMENT
    }
}
