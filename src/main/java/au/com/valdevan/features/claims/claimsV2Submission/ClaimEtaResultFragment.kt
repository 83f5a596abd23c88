/*
 * Presents the ETA claim result as a popover, rendering EtaSubmissionSuccessContent from the
 * navigation argument resultData, and records a CLAIM_SUBMITTED screen view. The Done action and
 * the back button both pop this destination off the back stack.
 */
package au.com.valdevan.features.claims.claimsV2Submission

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.benefits.header.AnalyticsTracker
import au.com.valdevan.common.AnalyticsScreen
import app.claims.ClaimEtaResultFragmentArgs
import app.claims.InjectableFragment
import app.navigation2.PresentationLevel

class ClaimEtaResultFragment : InjectableFragment() {
    /**
     * Must be assigned before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker

    val args: ClaimEtaResultFragmentArgs by navArgs()
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.Popover)
        val resultData = args.resultData
        setContent {
            EtaSubmissionSuccessContent(
                resultData = resultData,
                onDone = {
                    navController.popBackStack()
                }
            )
        }

        analytics.trackScreen(activity, AnalyticsScreen.CLAIM_SUBMITTED)
        // Registered with viewLifecycleOwner, so it is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController.popBackStack()
        }
    }
}
