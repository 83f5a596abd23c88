/*
 * Shows a form for setting GST entitlement, with GstViewModel bound into the form layout.
 * onViewCreated hides the keyboard on outside touches, observes the view model's navigate, dismiss
 * and error events, and sends toolbar and hardware back presses to onBackPressed. On the first
 * view creation for a view model, it decodes a GstStatus from the "actionDataKey" argument and
 * pre-selects the matching yes or no answer. The navigate event closes the screen by popping the
 * back stack.
 */
package au.com.valdevan.features.gst

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.domain.model.actiondata.GstStatus
import app.ui.binding.FormScreenBindingBase as FormScreenBinding
import app.gst.GstBaseFragment
import app.gst.GstViewModel
import timber.log.Timber

class GstUpdateFragment : GstBaseFragment() {

    var binding: FormScreenBinding? = null
    val viewModel: GstViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.form_screen, parent, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns false, so the touch is not consumed and the coordinator still
        // handles it normally after the keyboard is hidden.
        binding!!.coordinator.setOnTouchListener { touched, _ ->
            // Dismiss the keyboard when touching outside the inputs
            val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(touched.windowToken, 0)
            false
        }

        // handleNavigation ignores the event value; any emission pops the screen.
        viewModel.navigateEvent.observe(viewLifecycleOwner, ::handleNavigation)
        viewModel.dismissLiveData.observe(viewLifecycleOwner) {
            // Observed only so the source stays active
        }
        viewModel.errorEventAlias.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Pre-select the entitlement answer once from the passed action data
        val actionData = arguments?.getString("actionDataKey")
        // submitPending lives in the view model, which survives view recreation, so the answer is
        // seeded only once and a user's later choice is not overwritten. The flag is set before
        // decoding, so a missing argument or a failed decode is never retried.
        if (!viewModel.submitPending) {
            viewModel.submitPending = true
            if (actionData != null) {
                try {
                    // For example, a status whose gstEntitlementStatus is true stores
                    // R.id.gst_entitled_yes in abnInputSource, and false stores
                    // R.id.gst_entitled_no.
                    val status: GstStatus? = viewModel.json.decodeFromString(GstStatus.serializer(), actionData)
                    if (status != null) {
                        // A null entitlement status stores null in abnInputSource, which leaves neither
                        // answer selected.
                        val checkedId = when (status.gstEntitlementStatus) {
                            true -> R.id.gst_entitled_yes
                            false -> R.id.gst_entitled_no
                            else -> null
                        }
                        viewModel.abnInputSource.value = checkedId
                    }
                } catch (e: Exception) {
                    // A decode failure is only logged, and abnInputSource keeps whatever value it
                    // already had.
                    Timber.e(e, "Error parsing GST status")
                }
            }
        }

        // A key listener on the coordinator receives keys only while the coordinator has focus. It
        // consumes KEYCODE_BACK and lets every other key through.
        binding!!.coordinator.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                true
            } else {
                false
            }
        }
    }

    private fun handleNavigation(event: Unit?) {
        // The navigate event comes once the entitlement is saved: the screen closes.
        findNavController().popBackStack()
    }
}
