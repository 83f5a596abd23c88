/*
 * Asks the user to allow push notifications. onCreateView inflates the layout, passes the
 * NotificationPreferences to B_2.c, places the floating OK button and the content clear of the
 * navigation bar, and sets the button label. onViewCreated records the screen view, wires both
 * buttons and creates the notification channels. OK logs a link click and opts in through
 * NotificationOptInHelper, while the other button only pops the back stack. On Android 13 and
 * later it also requests POST_NOTIFICATIONS when the permission check returns non-zero.
 */
package au.com.valdevan.features.notifications

import O6.B_2
import O6.m_2
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import core.NotificationPreferences
import databinding.FragmentNotificationsBinding
import design.ColorToken
import extensions.createNotificationChannels
import notifications.BaseNotificationsFragment
import s1.f_2
import ui.applyNavigationBarMargin
import ui.applyNavigationBarPadding

class NotificationsFragment : BaseNotificationsFragment() {
    /**
     * The binding is assigned in onCreateView, so it may only be read after that. The listeners
     * set in onViewCreated rely on this order.
     */
    private lateinit var binding: FragmentNotificationsBinding
    private val notificationManager by lazy { NotificationPreferences(requireContext()) }

    private val optInHelper by lazy { NotificationOptInHelper(this) }

    /**
     * The link name is whatever string the caller passes. The OK button passes its own label, so
     * the tracked value changes if the label text changes.
     */
    fun trackLinkClick(link: String) {
        analytics.trackEvent(
            link,
            mapOf("tealium_event" to "link_click", "tealium_event_type" to "activity"),
            "link_click",
            j0(),
            AnalyticsScreen.PUSH_ENROLMENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        B_2.c(notificationManager)

        // keep the button clear of the navigation bar
        applyNavigationBarMargin(binding.okFab, R.dimen.large_space)

        // leave room below the content for the floating button
        applyNavigationBarPadding(
            binding.notificationContainer,
            extraPadding = F().getDimensionPixelOffset(R.dimen.space_for_floating_button)
        )

        binding.okFab.text =
            m_2.a(R.string.notifications_optin_button_title_status_allowed, this)
        binding.okFab.f(3)

        binding.contentContainer.setBackgroundColor(ColorToken.SURFACE_1.getColor(requireContext()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(j0(), AnalyticsScreen.PUSH_ENROLMENT, mapOf("tealium_event_type" to "view"))

        binding.okFab.setOnClickListener {
            trackLinkClick(binding.okFab.text.toString())
            optInHelper.optIn()
        }

        binding.doNotAllowButton.setOnClickListener {
            findNavController().popBackStack()
        }

        val context = requireContext()
        // The channels are created on every view creation, before the user has chosen anything.
        context.createNotificationChannels()

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On older
        // versions no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The result callback is empty, so this screen does not react to the user's answer to
            // the permission prompt.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
            if (f_2.a(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != 0) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
            }
        }
    }
}
