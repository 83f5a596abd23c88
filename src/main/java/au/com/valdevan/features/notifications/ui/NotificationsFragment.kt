/*
 * Shows the push enrolment screen. onCreateView inflates fragment_notifications, hides the
 * activity's view through the navigator, moves the button and container clear of the bottom inset,
 * and sets the button text and image colour. onViewCreated then reports the screen view, links
 * both buttons to click events, creates the general notification channel and, on Android 13 and
 * later, asks for the notification permission if it is missing. Both methods use binding, so
 * onCreateView must run first.
 */
package au.com.valdevan.features.notifications.ui

import app.benefits.header.AnalyticsTracker
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import insets.applyMarginToBottom
import insets.applyPaddingToBottom
import app.image.createGeneralNotificationChannel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FeedScreenBinding2
import extensions.hideActivityView
import fragment.BaseTrackedFragment
import app.navigation4.MainNavigator

@AndroidEntryPoint
class NotificationsFragment : BaseTrackedFragment() {
    /**
     * Lazy, so the activity is looked up only once the fragment is attached. The cast throws if
     * the host activity is not a MainNavigator.
     */
    private val navigator by lazy { requireActivity() as MainNavigator }
    /**
     * Set only in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedScreenBinding2

    /**
     * Sends linkName as the event with fixed link_click tags, filed under the push enrolment
     * screen. It needs an attached activity.
     */
    fun trackLinkClick(linkName: String) {
        analytics.trackEvent(
            linkName,
            mapOf("tealium_event" to "link_click", "tealium_event_type" to "activity"),
            "link_click",
            requireActivity(),
            AnalyticsScreen.PUSH_ENROLMENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications,
            container,
            false
        )
        navigator.hideActivityView()
        applyMarginToBottom(binding.okFab, R.dimen.fab_margin)
        applyPaddingToBottom(binding.notificationContainer, extraPadding = resources.getDimensionPixelOffset(R.dimen.spacing_3x))
        binding.okFab.text = resources.getString(R.string.whats_new_button)
        // The button is shrunk right after its text is set.
        binding.okFab.shrink()
        binding.imageView.setBackgroundColor(requireContext().getColor(R.color.brandPrimary))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(
            requireActivity(),
            AnalyticsScreen.PUSH_ENROLMENT,
            mapOf("tealium_event_type" to "view")
        )
        binding.okFab.setOnClickListener {
            trackLinkClick(getString(R.string.sydalor_accessibility_install_app))
        }

        binding.button.setOnClickListener {
            trackLinkClick(getString(R.string.sydalor_accessibility_activate_link))
        }

        val context = requireContext()
        // The channel is created before any permission prompt, on every view creation.
        context.createGeneralNotificationChannel()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
                    // The result of the permission request is not used
                }

            // The prompt is launched only when the permission is not yet granted.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
