/*
 * Shows the outcome of a card order using screen data received as a navigation argument. It uses
 * Z-axis shared transitions. If the image name is "internal:success", the primary button and back
 * both lead to the member card screen through navigateToCard. Any other image name makes both of
 * them pop the back stack, and the result icon is tinted with the error colour. Buttons from the
 * arguments are copied, each with an action attached, before being bound to the layout.
 */
package au.com.valdevan.features.account.memberdetails.card.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import au.com.valdevan.R

import com.google.android.material.transition.MaterialSharedAxis

import databinding.UpdateResultScreenBinding

import extensions.setTintColor

import ordercard.OrderCardSuccessBaseFragment
import ordercard.OrderNewCardSuccessArgs

import ui.applyBottomPadding
import ui.applyTopPadding

class OrderNewCardSuccessFragment : OrderCardSuccessBaseFragment() {

    /**
     * Despite its name, this holds the navigation arguments, not a view model.
     */
    val resultViewModel: OrderNewCardSuccessArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Forward transitions move into the screen along Z, and the return and reenter transitions
        // reverse that direction.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        val binding = UpdateResultScreenBinding.inflate(inflater, container, false)
        val openCard = { navigateToCard(this) }

        val resultScreenData = resultViewModel.screenData

        // An illustration image gets a transparent status bar, and the top inset is applied to the
        // illustration itself. Otherwise the inset pads the whole root.
        if (resultScreenData.image.isIllustration(requireContext())) {
            requireActivity().window.statusBarColor = 0
            applyTopPadding(binding.resultContent.homeIllustrationImage, false)
        } else {
            applyTopPadding(binding.root, true)
        }
        applyBottomPadding(binding.root, true)

        val buttons = resultScreenData.buttons
        // A null primary button stays null, so no action is attached to it.
        val primaryButton = buttons.primaryButton?.withAction {
            if (resultScreenData.image.name == "internal:success") {
                openCard()
            } else {
                findNavController().popBackStack()
            }
        }
        val secondaryButton = buttons.secondaryButton?.withAction {
            findNavController().popBackStack()
        }
        // The copy replaces only the buttons, and the other screen data stays as received.
        binding.result = resultScreenData.copy(
            buttons = buttons.copy(primaryButton = primaryButton, secondaryButton = secondaryButton)
        )

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (resultScreenData.image.name == "internal:success") {
                    navigateToCard(this@OrderNewCardSuccessFragment)
                } else {
                    findNavController().popBackStack()
                }
            }
        })

        val content = binding.resultContent
        content.showContent = true
        if (resultScreenData.image.name != "internal:success") {
            // Any image name other than "internal:success" is treated as a failure result.
            content.resultHeader.resultIcon.setTintColor(R.color.error)
        }

        return binding.root
    }

    companion object {
        // Returns to a card screen already on the back stack, otherwise opens the card screen anew.
        fun navigateToCard(fragment: OrderNewCardSuccessFragment) {
            // getBackStackEntry throws when the destination is not on the back stack, so the try
            // turns "not present" into null.
            val memberCardId = try {
                fragment.findNavController().getBackStackEntry(R.id.memberNibCard).destination.id
            } catch (e: Exception) {
                null
            }
            if (memberCardId != null) {
                // Pops down to the card entry but keeps it on the stack, without saving the popped
                // entries' state.
                fragment.findNavController().popBackStack(memberCardId, false, false)
            } else {
                val drawerCardId = try {
                    fragment.findNavController().getBackStackEntry(R.id.drawerMemberNibCard).destination.id
                } catch (e: Exception) {
                    null
                }
                if (drawerCardId != null) {
                    fragment.findNavController().popBackStack(drawerCardId, false, false)
                } else {
                    // Neither card entry exists, so the card is opened fresh. popUpTo clears
                    // everything above accountFragment, which itself stays.
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_open_my_card),
                        NavOptions.Builder().setPopUpTo(R.id.accountFragment, false).build()
                    )
                }
            }
        }
    }
}
