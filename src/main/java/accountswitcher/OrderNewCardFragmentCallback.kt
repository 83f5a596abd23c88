/*
 * Runs one of several fragment callbacks chosen by kind, casting the untyped argument to what that
 * branch expects and always returning Unit. Kind 0 opens the address editor for the selected
 * contact mode and registers a kind-4 instance as the handler for the address that comes back,
 * which the else branch stores by mode. Kind 1 navigates to the success screen and kind 2 stores
 * new contact data. Kind 3 shows a snackbar and, when both parts of its pair are present, launches
 * member selection and updates the contact. An argument of the wrong type fails with a
 * ClassCastException.
 */
package accountswitcher

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode
import kotlinx.coroutines.launch

class OrderNewCardFragmentCallback(
    private val fragment: OrderNewCardFragment,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (kind) {
            0,
            -> {
                // The argument carries no data; the cast only checks that it is Unit.
                p0 as Unit
                fragment.run {
                    val navigationHandler = accountNavigationHandler
                    val binding = binding!!
                    // The cast is non-null, so an empty selectedContactField throws here before
                    // any intent is built.
                    val mode = cardViewModel.selectedContactField.get() as Mode
                    val mailingAddress =
                        cardViewModel.contactDataField.get()?.mailingAddress
                    val cardViewModel = cardViewModel
                    val contactCurrent = cardViewModel.contactDataField.get()
                    val contactSecondary = cardViewModel.comparisonContactField.get()
                    // Two null contacts, or two contacts whose contactId is null, count as the
                    // same contact: null == null gives true.
                    val isSameContact =
                        contactCurrent?.contactId == contactSecondary?.contactId
                    val addressCallback = OrderNewCardFragmentCallback(fragment, 4)
                    val intent = EditAddressActivity.newIntent(navigationHandler.activity, mode, mailingAddress, isSameContact)
                    // The handler is registered before the launch; it forwards what it gets to the
                    // kind-4 instance, which casts it to MailingAddress.
                    navigationHandler.addressCallback = { addressCallback(it as Any) }
                    val primaryButton = binding.primaryButton
                    val addressLauncher = navigationHandler.addressLauncher
                    // With a primary button the launch uses a shared-element transition from that
                    // view under the name from the string resource; without one, no options are
                    // passed.
                    if (primaryButton != null) {
                        addressLauncher.launch(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(navigationHandler.activity, primaryButton, navigationHandler.activity.getString(R.string.avm_element_name)))
                    } else {
                        addressLauncher.launch(intent, null)
                    }
                }
            }
            1,
            -> {
                val resultData = p0 as ResultScreenData
                fragment.run {
                    val findNavController = findNavController()
                    // Navigation uses the action's id and the bundle that
                    // OrderNewCardSuccessAction builds from resultData.
                    findNavController.navigate(OrderNewCardSuccessAction(resultData))
                    if (resultData.content.iconCode == "internal:success") {
                        orderNewCardViewModel.run { }
                    }
                }
            }
            2,
            -> {
                val contactData = p0 as UserContactData
                fragment.cardViewModel.contactDataField.set(contactData)
            }
            3,
            -> {
                // Only Pair is checked at runtime; the element types are not, so a wrong first
                // element fails later, at its use.
                val resultPair = p0 as Pair<UserContactData?, String?>
                fragment.run {
                    // The message is shown before the null check, so it appears even when nothing
                    // else happens.
                    snackBarHelper.showMessage(requireContext().getString(R.string.title_are_you_sure), binding!!.root)
                    // Both parts must be non-null; if either is null, neither member selection nor
                    // the contact update runs.
                    if (resultPair.first != null && resultPair.second != null) {
                        memberDetailsViewModel.run {
                            viewModelScope.launch(block = MemberSelectCoroutine(this, resultPair))
                        }
                        cardViewModel.contactDataField.set(resultPair.first)
                    }
                }
            }
            else -> {
                val address = p0 as MailingAddress
                fragment.cardViewModel.run {
                    // The nullable cast lets an empty field fall through to the no-op branch
                    // instead of throwing.
                    val mode = selectedContactField.get() as Mode?
                    when (mode) {
                        Mode.RESIDENTIAL_ADDRESS -> errorField.set(address)
                        Mode.POSTAL_ADDRESS -> savingField.set(address)
                        else -> Unit // No-op
                    }
                }
            }
        }
        return Unit
    }
}
