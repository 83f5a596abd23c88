/*
 * Drives the screen for ordering a replacement card, linking three view models that are shared
 * with the host activity: card order, new card and address. In onCreate it mirrors the card
 * order's addressEditable flag into the address view model, starts loading policies, and sets the
 * address-editing content. onCreateView binds all three models to the layout. onViewCreated wires
 * toolbar, back-press and close events to onCancel, and routes policy picks to onPolicySelected.
 * The mirroring callback added in onCreate is removed again in onDestroy.
 */
package au.com.valdevan.features.account.memberdetails.card.order

import address.AddressViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import au.com.valdevan.R

import cardorder.CardOrderViewModel

import content.ContentKey

import coroutines.launchCatching

import databinding.OrderNewCardFragmentBinding

import extensions.PropertyChangedCallback

import java.lang.ref.WeakReference

import javax.inject.Inject

import ordercard.NewCardViewModel
import ordercard.OrderCardBaseFragment

import policy.PolicyPicker
import policy.PolicyPickerListener

import ui.applyBottomPadding
import ui.setupAppBar

class OrderNewCardFragment : OrderCardBaseFragment(), PolicyPickerListener {

    var binding: OrderNewCardFragmentBinding? = null
    val cardOrderViewModel: CardOrderViewModel by activityViewModels()
    val newCardViewModel: NewCardViewModel by activityViewModels()

    val addressViewModel: AddressViewModel by activityViewModels()

    /**
     * Kept so that onDestroy can unregister the exact callback object that onCreate added.
     */
    private var addressEditableCallback: Observable.OnPropertyChangedCallback? = null

    @Inject
    lateinit var policyHelper: PolicyPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addressEditable = cardOrderViewModel.addressEditable
        val callback: Observable.OnPropertyChangedCallback =
            PropertyChangedCallback({ addressViewModel.addressEditable.set(addressEditable.get()) }, addressEditable)
        addressEditableCallback = callback
        addressEditable.addOnPropertyChangedCallback(callback)
        // An added callback does not fire for the current value, so the current value is copied
        // across once here.
        addressViewModel.addressEditable.set(cardOrderViewModel.addressEditable.get())
        addressViewModel.addressUpdated.observe(this) {
            // Rebinds every expression in the layout, because an address update can change text
            // that is bound from more than one view model.
            binding?.invalidateAll()
        }
        val cardOrder = cardOrderViewModel
        // Runs in the card order view model's scope, so loading continues across view recreation;
        // any failure goes to onLoadFailed rather than crashing.
        cardOrder.viewModelScope.launchCatching(
            block = { cardOrder.loadPolicies() },
            onError = { cardOrder.onLoadFailed() }
        )
        val newCard = newCardViewModel
        newCard.content.value = newCard.contentRepository.get(ContentKey.REPLACEMENT_CARD_ADDRESS_EDITING)
    }

    override fun onDestroy() {
        // The card order view model lives as long as the activity. Leaving the callback attached
        // would keep this fragment reachable and keep copying after it is destroyed.
        addressEditableCallback?.let { cardOrderViewModel.addressEditable.removeOnPropertyChangedCallback(it) }
        addressEditableCallback = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderNewCardFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = newCardViewModel.apply {
                // Wrapped in a WeakReference so the new card view model does not keep the address
                // view model alive.
                addressViewModel = WeakReference(this@OrderNewCardFragment.addressViewModel)
            }
            ordercardState = cardOrderViewModel
            addressState = this@OrderNewCardFragment.addressViewModel
        }
        // The collapsing behaviour is passed as true only on phones. Tablets instead get bottom
        // padding on the scroll view.
        setupAppBar(binding!!.appbar, !isTablet(), anchor = binding!!.collapsingToolbar)
        if (isTablet()) {
            applyBottomPadding(binding!!.scrollView)
        }
        return binding!!.root
    }

    fun onCancel() {
        // Back, the toolbar and close events are all ignored while a save is in progress, so the
        // screen cannot be left mid-save.
        if (newCardViewModel.isSaving.value == true) {
            return
        }
        findNavController().popBackStack()
        // Clears any pending result after leaving, so that no stale result is handed back.
        newCardViewModel.setResult(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.amiToolbar.setNavigationOnClickListener {
            onCancel()
        }

        cardOrderViewModel.onPickPolicy = {
            policyHelper.show(this)
        }

        addressViewModel.hasChanges.observe(viewLifecycleOwner) { hasChanges ->
            if (hasChanges) newCardViewModel.setResult(null)
        }

        newCardViewModel.closeEvent.observe(viewLifecycleOwner) {
            onCancel()
        }

        newCardViewModel.canEditAddress.observe(viewLifecycleOwner, ::handleCanEditAddress)

        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCancel()
            }
        })
    }

    private fun handleCanEditAddress(canEdit: Boolean) {
        addressViewModel.addressEditable.set(canEdit)
    }

    override fun onPolicySelected(id: Int) {
        val viewModel = cardOrderViewModel
        // Stores the chosen id under "selected_member_policy" before selectPolicy runs. Apply
        // writes the value asynchronously.
        val editor = viewModel.preferences.edit()
        editor.putInt("selected_member_policy", id)
        editor.apply()
        viewModel.selectPolicy(id)
    }
}
