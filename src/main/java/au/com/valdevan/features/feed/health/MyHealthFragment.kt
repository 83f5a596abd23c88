/*
 * Shows the feed of type MyHealth with a localized title, and pads its app bar for window insets.
 * On phones, its toolbar's notification-center item opens the notification center. Each time its
 * view is created, it writes false to the health-tab badge preference and refreshes the host's
 * health-screen flag from the capability provider.
 */
package au.com.valdevan.features.feed.health

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.valdevan.domain.model.feed.FeedType
import dagger.hilt.android.AndroidEntryPoint
import app.feed.ui.BaseFeedFragment
import app.navigation2.BaseInsetsActivity

@AndroidEntryPoint
internal class MyHealthFragment : Hilt_MyHealthFragment() {

    override val feedType: FeedType = FeedType.MyHealth

    override val toolbarTitle: String
        get() = requireActivity().resources.getString(R.string.feed_control_my_health)

    override fun applyWindowInsets() {
        // The top padding goes on the app bar, measured against the collapsing toolbar, before the
        // base class applies its own insets.
        updatePaddingToTop(binding.appBar, anchorView = binding.collapsingToolbar)
        super.applyWindowInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the menu or item is absent, the null-safe chain skips the tint.
        binding.toolbar.menu?.findItem(R.id.menu_action_notification_center)?.icon?.setTint(
            requireContext().getColor(
                au.com.valdevan.common.R.color.icon_main_white
            )
        )
        binding.toolbar.setOnMenuItemClickListener {
            // On tablets, or for any other item, false is returned, which leaves the click
            // unhandled.
            if (it.itemId == R.id.menu_action_notification_center && !isTablet()) {
                // This navigates through the first fragment held by the activity's fragment
                // manager. first() throws if that list is empty.
                requireActivity().supportFragmentManager.fragments.first().findNavController()
                    .navigate(R.id.action_home_to_notification_center)
                return@setOnMenuItemClickListener true
            }
            false
        }
        (requireActivity() as BaseInsetsActivity).dashboardViewModel.let { baseViewModel ->
            baseViewModel.sharedPreferences.edit()
                .putBoolean("show_health_tab_badge_key", false).apply()
            // The flag is true only when capabilities exist and include a healthScreen value.
            baseViewModel.hasHealthScreenStateView.value =
                baseViewModel.capabilityProvider.getCapabilities()?.healthScreen != null
        }
    }

}
