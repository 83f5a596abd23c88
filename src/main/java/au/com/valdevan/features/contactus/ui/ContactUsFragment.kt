/*
 * Shows the contact-us screen. onCreateView inflates the toolbar screen layout and binds the row
 * layout config and the view model into it. onViewCreated then sets up the toolbar, hands the
 * fragment to the view model, wires the toll-free and error-retry clicks, starts the contact load
 * and logs an applink analytics event. Contact-row clicks reach handleAction, which passes them on
 * tagged with the contact-us screen.
 */
package au.com.valdevan.features.contactus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.contactus.ContactUsFragmentArgs
import app.contactus.ContactUsViewModel
import app.contactus.ContactUsClickListener
import app.model.card.ActionListItem
import app.contactus.HiltContactUsFragment
import me.tatarka.bindingcollectionadapter2.ItemBinding as LayoutConfig
import app.benefits.header.AnalyticsTracker
import app.ui.binding.ToolbarScreenBinding
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import app.benefits.header.ActionHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactUsFragment : HiltContactUsFragment() {

  @Inject
  lateinit var analyticsTracker: AnalyticsTracker

  val viewModel: ContactUsViewModel by viewModels()
  /**
   * Each row inflates contact_us_action_item, with its ActionListItem set on the binding variable
   * whose id is the first argument.
   */
  private val layoutConfig = LayoutConfig.of<ActionListItem>(1, R.layout.contact_us_action_item)
  private val navArgs: ContactUsFragmentArgs by navArgs()

  private lateinit var binding: ToolbarScreenBinding

  /** The host activity's action handler (its activity component's), which runs a row's call, email or web link (the chat among them). */
  lateinit var actionHandler: ActionHandler

  /** A contact row's click: the host's action handler runs the action. */
  fun handleAction(action: Action) = actionHandler.handleAction(action, AnalyticsScreen.CONTACT_US)

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?) = DataBindingUtil.inflate<ToolbarScreenBinding>(
      inflater,
      R.layout.activity_toolbar_screen,
      container,
      false
  ).apply {
    // Kept for onViewCreated, which reaches the toolbar, error view and contact content through
    // it, so it must be assigned before that runs.
    binding = this
    screenModel = layoutConfig
    appBarModel = viewModel
    // Uses the view's lifecycle rather than the fragment's, so bound observers stop when the view
    // is destroyed while the fragment sits on the back stack.
    lifecycleOwner = viewLifecycleOwner

    if (isTablet()) updatePaddingToBottom(scrollView)
  }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbar.apply {
      title = requireContext().getString(R.string.contact_us_toolbar_title)
      setNavigationOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      hideNavigationIconOnDestination(R.id.action_tertiary, this)
    }
    // In modal mode only the icon changes to a close cross, and the click still goes to the back
    // dispatcher set above.
    if (navArgs.isModal) binding.toolbar.setNavigationIcon(R.drawable.ic_claim_preview_close)

    // Reassigned on each view creation because the view model outlives the fragment's view.
    viewModel.actionHandler = this@ContactUsFragment
    binding.contactContent.textViewTollFree.setOnClickListener {
      viewModel.onTollFreeClicked()
    }
    // The error view's button (the tracker's retry label) reloads the contact rows: ContactUsClickListener's
    // kind 1. Its kind 0 (navigate up) is what the toolbar's own listener above does.
    binding.errorView.confirmButton.setOnClickListener(ContactUsClickListener(this, 1))
    viewModel.loadContacts()

    val deeplink = "{app_scheme}://navigate/profile/contactUs".replace(
        "{app_scheme}",
        "example-member-app"
    )

    // Runs on every view creation, so returning from the back stack logs the event again, tagged
    // with the screen named in the nav args.
    analyticsTracker.trackEvent(
        "applink",
        mapOf("deeplink" to deeplink),
        "mobile_deeplink",
        requireActivity(),
        navArgs.fromScreen
    )
  }
}
