/*
 * Landing screen for editing member details. It copies mode and contact data from navigation
 * arguments into an activity-scoped EditMemberDetailsViewModel, then reacts to that ViewModel's
 * navigate, contact-mode, complete, loading and save-enabled sources. Lifecycle order matters:
 * onCreate seeds mutableSaveEnabled from the CONTACT_ADDRESS_EDIT flag, onCreateView binds the
 * ViewModel to the layout, and onViewCreated attaches handlers with viewLifecycleOwner. Saving
 * contact details is launched on the shared MemberDetailsViewModel's scope rather than on the
 * fragment's.
 */
package au.com.valdevan.features.account.memberdetails.edit

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.features.account.memberdetails.MemberDetailsViewModel
import com.google.android.material.textfield.TextInputLayout
import d.a.a.a.d.DialogOptions
import d.a.a.a.h.h.SaveDetailsCoroutine
import d.a.a.a.h.h.l.BaseEditFragment
import d.a.a.a.h.h.l.EditMemberDetailsArgs
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import d.a.a.x.CoroutineLauncher
import d.a.a.y.MemberDetailFragmentEditLandingBinding

class EditMemberDetailsFragment : BaseEditFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * activityViewModels gives both ViewModels the host activity's scope, so their state outlives
     * this fragment and is shared with other fragments of that activity.
     */
    val editViewModel: EditMemberDetailsViewModel by activityViewModels()
    private val memberDetailsViewModel by activityViewModels<MemberDetailsViewModel>()
    private val args: EditMemberDetailsArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MemberDetailFragmentEditLandingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(editViewModel) {
            navigateEvent.f(viewLifecycleOwner) {
                val editEmailDisclaimerDialogTitle = CoroutineLauncher.getString(this@EditMemberDetailsFragment, R.string.edit_email_disclaimer_dialog_title)
                val editEmailDisclaimerDialogMessage = CoroutineLauncher.buildMarkwon(requireContext(), 0, 2)
                        .toMarkdown(CoroutineLauncher.getString(this@EditMemberDetailsFragment, R.string.edit_email_disclaimer_dialog_message))

                // The message view is found by the platform id android.R.id.message. Setting
                // LinkMovementMethod makes links in the markdown tappable, and the safe call skips
                // this when no such view exists.
                showDialog(
                                editEmailDisclaimerDialogTitle,
                                editEmailDisclaimerDialogMessage,
                                DialogOptions.DEFAULT)
                        .findViewById<TextView>(android.R.id.message)
                        ?.movementMethod = LinkMovementMethod.getInstance()
            }

            contactModeEvent.f(viewLifecycleOwner) {
                // The save runs only when both halves of the pair are non-null. It uses
                // memberDetailsViewModel's viewModelScope, so it is not cancelled when this
                // fragment's view goes away.
                if (it.first != null && it.second != null) {
                    // the trailing number selects which optional arguments fall back to their defaults
                    CoroutineLauncher.safeLaunch(
                        memberDetailsViewModel.viewModelScope,
                        null,
                        null,
                        SaveDetailsCoroutine(memberDetailsViewModel, it, null),
                        3
                    )
                }
                // Called whether or not a save was launched.
                findNavController().k()
            }

            completeEvent.f(viewLifecycleOwner) {
                findNavController().navigate(
                    R.id.action_editMemberDetailsFragment_to_editAddressFragment,
                    Bundle(),
                    null,
                    null
                )
            }

            loadingEvent.f(viewLifecycleOwner) {
                CoroutineLauncher.hideKeyboard(view)
            }

            // The same value enables or disables both the residential address input and the
            // use-as-postal checkbox.
            saveEnabled.f(viewLifecycleOwner) {
                CoroutineLauncher.setInputEnabled(requireView().findViewById<TextInputLayout>(R.id.residentialAddress), it)
                CoroutineLauncher.setCheckBoxEnabled(requireView().findViewById<CheckBox>(R.id.useResidentialAsPostalAddress), it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editViewModel.run {
            mutableSaveEnabled.l(featureToggles.isEnabled(FeatureFlag.CONTACT_ADDRESS_EDIT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberDetailFragmentEditLandingBinding.inflate(inflater, container, false).apply {

            vm = editViewModel.apply {
                mode.m(args.mode)
                userContactData.m(args.userContactData)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips hiding the keyboard when view is null.
        view?.let { CoroutineLauncher.hideKeyboard(it) }
    }
}
