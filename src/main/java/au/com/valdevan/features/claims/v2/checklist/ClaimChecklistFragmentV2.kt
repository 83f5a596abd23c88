/*
 * Shows the claim checklist screen, bound to the activity-scoped ClaimsViewModelV2. Both the
 * system back action and the close button go through navigateBack. navigateBack leaves the screen
 * and, only in claim launch mode, tells the shared view model that the checklist was seen.
 */
package au.com.valdevan.features.claims.v2.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.claims.v2.ClaimsViewModelV2
import app.navigation2.BaseFragment
import app.main.module.databinding.ClaimChecklistFragmentV2Binding

class ClaimChecklistFragmentV2 : BaseFragment() {
  private val viewModel: ClaimsViewModelV2 by activityViewModels()

  private lateinit var binding: ClaimChecklistFragmentV2Binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ClaimChecklistFragmentV2Binding.inflate(inflater, container, false)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Because it
    // is enabled, the default back handling is replaced by navigateBack.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true /* By default, a callback is enabled */) {
        override fun handleOnBackPressed() {
          navigateBack(this@ClaimChecklistFragmentV2)
        }
      }
    )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.closeButton.setOnClickListener {
      navigateBack(this)
    }
  }

  companion object {
    fun navigateBack(v: ClaimChecklistFragmentV2) {
      // A missing arguments bundle gives false through the elvis, and a missing key gives false
      // from getBoolean. Either way no event is sent.
      val launchedFromClaim = v.arguments?.getBoolean("is_claim_launch_mode") ?: false
      v.findNavController().navigateUp()
      if (launchedFromClaim) {
        // This is sent after navigateUp, and only when the screen was opened from a claim.
        v.viewModel.handleEvent(ClaimsViewModelV2.ChecklistEvent.HAS_SEEN_CHECKLIST)
      }
    }
  }
}
