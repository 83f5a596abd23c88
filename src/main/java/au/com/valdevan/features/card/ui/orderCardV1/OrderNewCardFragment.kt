/*
 * Shows the card-order form. Three activity-scoped view models (order, account and address) are
 * bound into one data-binding layout, so other screens of the same activity share them and they
 * outlive this fragment. onCreate copies the member's contact data into the address model and
 * keeps it in sync through a property callback, which onDestroy removes. onCreate also starts the
 * account list load and seeds the address-editing flag. onViewCreated then wires navigation, the
 * address picker and back handling to LiveData observed with the view lifecycle.
 */
package au.com.valdevan.features.card.ui.orderCardV1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.account.menu.HomeNavigator
import app.account.menu.ItemSelectionListener
import app.auth.flow.FeatureFlag
import app.benefits.header.DeferredCall
import app.image.ValueChangeObserver
import app.ui.binding.AlertCardScreenBinding
import app.ui2.launchWithErrorHandler
import accountswitcher.FetchErrorHandler
import accountswitcher.loadAccountList
import au.com.valdevan.domain.model.UserContactData
import accountswitcher.AccountSwitcherViewModel
import accountswitcher.AddressChangeViewModel
import accountswitcher.BaseFragmentWithComponent
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class OrderNewCardFragment : BaseFragmentWithComponent(), ItemSelectionListener {

    val orderNewCardViewModel: OrderNewCardViewModel by activityViewModels()
    val memberDetailsViewModel: AccountSwitcherViewModel by activityViewModels()
    val cardViewModel: AddressChangeViewModel by activityViewModels()

    @Inject
    lateinit var navigationHandler: HomeNavigator

    /** The injected [navigationHandler], under the name that OrderNewCardFragmentCallback reads. */
    val accountNavigationHandler: HomeNavigator
        get() = navigationHandler

    /**
     * Set in onCreateView; the observer registered in onCreate reaches it through ?. because that
     * observer is tied to the fragment, not the view.
     */
    var binding: AlertCardScreenBinding? = null

    private var contactDataCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, au.com.valdevan.features.card.R.layout.alert_card_screen, container, false)
        return binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            // The order model holds the address model only weakly, so it does not keep that model
            // alive; the reference is replaced each time the view is created.
            orderNewCardViewModel.cardViewModelRef = WeakReference(cardViewModel)
            orderCard = orderNewCardViewModel
            orderSummary = memberDetailsViewModel
            orderDetails = cardViewModel

            // The divider gets top padding only when not on a tablet, and the scroll view gets bottom
            // padding only on a tablet.
            updatePaddingToTop(appBar, !isTablet(), divider)
            if (isTablet()) {
                updatePaddingToBottom(scrollView)
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        memberDetailsViewModel.loadJob = DeferredCall(4, this)
        // Navigation targets come from the address model's events; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        cardViewModel.stateChangeEventView.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        // The emitted value is ignored: every event shows a new AddressPickerFragment in the child
        // fragment manager.
        orderNewCardViewModel.sheetState.observe(viewLifecycleOwner) { AddressPickerFragment().show(childFragmentManager, null) }
        // navigationState mirrors navigationEvents, which onCreate sets from the address-editing
        // feature flag; false limits the address model to its address-only option.
        orderNewCardViewModel.navigationState.observe(viewLifecycleOwner, ::handleCanEditAddress)
        // Back is always intercepted, and navigateToNextStep decides whether to leave, so system
        // back does nothing while statusText is true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToNextStep()
            }
        })
    }

    private fun handleCanEditAddress(canEdit: Boolean) {
        if (canEdit.not()) {
            cardViewModel.showAddressOnlyOption()
        }
    }

    /**
     * Stores the chosen index under selected_member_policy before selecting that member; apply()
     * writes to disk asynchronously.
     */
    override fun onItemSelected(index: Int) {
        with(memberDetailsViewModel.preferences.edit()) {
            putInt("selected_member_policy", index)
            apply()
        }
        memberDetailsViewModel.selectMember(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactData = memberDetailsViewModel.userContactData
        // Each change to the account model's contact data is forwarded into the address model's
        // field. The callback is kept so onDestroy can remove it, because the activity-scoped
        // account model outlives this fragment.
        val callback = ValueChangeObserver({ value -> cardViewModel.contactDataField.set(value as UserContactData) }, contactData)
        contactDataCallback = callback
        contactData.addOnPropertyChangedCallback(callback)
        // The callback only reports later changes, so the current value is copied once now.
        cardViewModel.contactDataField.set(memberDetailsViewModel.userContactData.get())
        cardViewModel.stateChangeEvent.observe(this) { binding?.invalidateAll() }

        val accountViewModel = memberDetailsViewModel
        // The load runs in the account model's own scope, so it continues if this fragment is
        // destroyed, and failures go to FetchErrorHandler.
        accountViewModel.viewModelScope.launchWithErrorHandler(FetchErrorHandler(accountViewModel, null)) {
            accountViewModel.loadAccountList()
        }

        val viewModel = orderNewCardViewModel
        // The value is set before any view exists; LiveData hands the latest value to
        // navigationState's observer when onViewCreated registers it.
        viewModel.navigationEvents.value = viewModel.featureToggles.isEnabled(FeatureFlag.REPLACEMENT_CARD_ADDRESS_EDITING)
    }

    override fun onDestroy() {
        contactDataCallback?.let { memberDetailsViewModel.userContactData.removeOnPropertyChangedCallback(it) }
        contactDataCallback = null
        super.onDestroy()
    }

    // Leaves the screen unless an order is in progress
    fun navigateToNextStep() {
        // A true statusText blocks leaving; a false or null value lets navigateUp run.
        if (orderNewCardViewModel.statusText.value == true) return
        findNavController().navigateUp()
    }
}
