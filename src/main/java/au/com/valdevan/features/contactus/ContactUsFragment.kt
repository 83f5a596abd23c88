/*
 * Builds the contact-us screen. The layout is inflated with data binding and wired to the view
 * model and a single action item layout. The view model's load of contact options is started, with
 * failures passed to its failure handler. The footer button hands off to the deep-link router, and
 * an applink analytics event is recorded each time the view is created. The binding is created in
 * onCreateView and used by onViewCreated afterwards, so that order must hold.
 */
package au.com.valdevan.features.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import au.com.valdevan.R

import bindings.ContactUsFragmentBinding

import contact.ContactUsFragmentArgs
import contact.ContactUsViewModel

import core.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import listitems.ItemLayout

import app.ui2.launchSafely

import tracking.DeepLinkRouter

import utils.localizedString

@AndroidEntryPoint
class ContactUsFragment : BaseFragment() {

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    private lateinit var binding: ContactUsFragmentBinding
    private val argsViewModel: ContactUsFragmentArgs by navArgs()
    private val viewModel: ContactUsViewModel by viewModels()
    /**
     * Passed to the binding as its item binding, so the list rows are built from
     * action_item_layout.
     */
    private val actionItemType = ItemLayout.of(1, R.layout.action_item_layout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactUsFragmentBinding.inflate(inflater, container, false)
        binding.setItemBinding(actionItemType)
        binding.setViewModel(viewModel)
        // Using the view's lifecycle rather than the fragment's stops bound LiveData updates once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        if (hasDrawer()) {
            setupScrollView(binding.scrollView)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = localizedString(R.string.profile_contactUs_title, this@ContactUsFragment)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        setupDrawerToolbar(R.id.drawerContactUsFragment, binding.toolbar)

        // A logged-in entry only swaps the icon to a close button; tapping it still pops the back
        // stack as set above.
        if (argsViewModel.isLoggedIn) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_button_tint)
        }

        // Assigned before the load below is started.
        viewModel.fragment = this

        binding.footer.actionButton.setOnClickListener {
            deepLinkRouter.route(view.context)
        }

        // Runs in viewModelScope, so the load is cancelled with the view model, not with the view.
        // Failures are routed to onLoadFailed through launchSafely's onError.
        viewModel.viewModelScope.launchSafely(
            block = { viewModel.loadContactOptions() },
            onError = { viewModel.onLoadFailed(it) }
        )

        val deepLinkString =
            "{app_scheme}://navigate/profile/contactUs".replace("{app_scheme}", "acme-member-app")
        // Runs on every onViewCreated, so returning to this screen from the back stack records the
        // event again.
        analytics.trackEvent(
            "applink",
            mapOf("deeplink" to deepLinkString),
            "mobile_deeplink",
            requireActivity(),
            argsViewModel.route
        )
    }
}
