/*
 * Shows the order success result from navigation arguments. onCreateView sets shared-axis
 * transitions and fits the layout around either an icon header or a plain one. It also rebinds the
 * result's buttons: the primary button closes the activity and the text button returns to an
 * earlier screen. navigateToDestination tries two known back stack entries in order before falling
 * back to a fixed navigation action.
 */
package au.com.valdevan.features.card.ui.orderCardV1

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import accountswitcher.BaseSuccessFragmentWithComponent
import accountswitcher.OrderNewCardSuccessArgs
import app.backpress.FragmentBackCallback
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.binding.ResultScreenBinding2
import app.ui2.setTintColorResource
import au.com.valdevan.features.card.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderNewCardSuccessFragment : BaseSuccessFragmentWithComponent() {

    private val resultViewModel: OrderNewCardSuccessArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // All four transitions use the same axis, forward for enter and exit and backward for
        // return and reenter.
        setEnterTransition(MaterialSharedAxis(2, true))
        setReturnTransition(MaterialSharedAxis(2, false))
        setExitTransition(MaterialSharedAxis(2, true))
        setReenterTransition(MaterialSharedAxis(2, false))

        val closeAction = { requireActivity().finish() }
        val data = resultViewModel.resultData
        return ResultScreenBinding2.inflate(inflater, container, false).apply {
            // Adjust screen layout so content is within bounds of screen in dynamic icon vs static
            if (data.content.isIconAvailable(requireContext())) {
                requireActivity().window.statusBarColor = Color.TRANSPARENT //Ensure status-bar is transparent
                applyMarginToTop(headerBinding.homeIllustrationImage, itemsWillOverlapHeader = false)
            } else {
                applyMarginToTop(root, itemsWillOverlapHeader = true)
            }

            applyPaddingToBottom(root, itemsWillOverlapFooter = true)

            val buttonData = data.buttonData
            // The copies keep the passed titles and icons and replace only the actions; a null
            // button stays null.
            val updatedPrimaryButton = buttonData.primaryButton?.copy(action = { closeAction() })
            val updatedTertiaryButton = buttonData.textButton?.copy(action = { navigateToDestination() })

            setResult(data.copy(buttonData = buttonData.copy(primaryButton = updatedPrimaryButton, textButton = updatedTertiaryButton)))

            // Back presses go to FragmentBackCallback with the data from the arguments, not the
            // rebound copy; the callback is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(data, this@OrderNewCardSuccessFragment))
            headerBinding.fabVisible = true

            // Every icon code other than internal:success gets the mint tint; the success icon is
            // left untinted here.
            if (data.content.iconCode != "internal:success") {
                headerBinding.contentBinding.resultIcon.setTintColorResource(R.color.in_syd_mint)
            }
        }.root
    }

    // Pops back to the first known destination on the back stack, otherwise navigates afresh
    fun navigateToDestination() {
        // getBackStackEntry throws when the destination is not on the back stack, so the exception
        // becomes null and the next option is tried.
        val listDestination = try {
            findNavController().getBackStackEntry(R.id.accountListFragment).destination.id
        } catch (e: Exception) {
            null
        }
        if (listDestination != null) {
            // Pops down to the list entry, keeping it (inclusive false) and without saving the
            // state of the popped entries.
            findNavController().popBackStack(listDestination, false, false)
            return
        }
        val rehydrationDestination = try {
            findNavController().getBackStackEntry(R.id.accountRehydrationFragment).destination.id
        } catch (e: Exception) {
            null
        }
        if (rehydrationDestination != null) {
            findNavController().popBackStack(rehydrationDestination, false, false)
            return
        }
        // With neither screen on the back stack, runs a fixed action and pops up to a fixed
        // destination, keeping that destination itself.
        findNavController().navigate(
            ActionOnlyNavDirections(2131361930),
            navOptions {
                popUpTo(2131361843) {
                    inclusive = false
                }
            }
        )
    }
}
