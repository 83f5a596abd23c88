/*
 * Shows the claim checklist under a collapsing header bound to the activity-scoped
 * ClaimAttachmentViewModel, so its state is the same instance other fragments of the host activity
 * receive. onCreateView binds the model, labels and extends the floating button, fits insets and
 * registers a back handler that finishes the activity. onViewCreated then makes the button advance
 * the flow through onNextStage.
 */
package au.com.valdevan.features.claims.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import app.ui.binding.ClaimsHeaderBinding
import app.backpress.ClaimChecklistBaseFragment
import app.navigation2.BaseInsetsActivity
import insets.applyPaddingToBottom
import insets.applyMarginToBottom

class ClaimChecklistFragment : ClaimChecklistBaseFragment() {

    private var binding: ClaimsHeaderBinding? = null
    val viewModel: ClaimAttachmentViewModel by activityViewModels()
    private val navController by lazy { findNavController() }
    /**
     * Reads the launch-mode flag lazily on first access; missing arguments or a missing key both
     * give false.
     */
    val lazyDelegate = lazy { arguments?.getBoolean("is_claim_launch_mode") ?: false }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            ClaimsHeaderBinding.inflate(
                inflater,
                container,
                false
            ).also { binding = it }

        with(binding) {
            setClaim(viewModel)
            lifecycleOwner = viewLifecycleOwner
            val activity = requireActivity()
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back closes the whole host activity rather than popping this fragment;
                        // the callback is tied to the view's lifecycle.
                        activity.finish()
                    }
                }
            )

            fab.text = resources.getString(R.string.claim_header_category)
            // Shows the button in its extended form with the category header text set just above.
            fab.extend()

            (activity as BaseInsetsActivity).applyTopInsets(appBar, collapsingToolbar)
            applyPaddingToBottom(checklistView, anchorView = fab)
            applyMarginToBottom(fab, R.dimen.feed_text_body_top_margin)
        }
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.fab.setOnClickListener {
            viewModel.onNextStage()
        }
    }
}
