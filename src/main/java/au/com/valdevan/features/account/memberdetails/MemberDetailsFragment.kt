/*
 * Shows the member's contact details as a data-bound list and sends the user to the edit,
 * member-picker and success screens. The fragment shares MemberDetailsViewModel and
 * EditMemberDetailsViewModel with its activity and binds the view model and adapterFactory into
 * the layout. It reloads contact data on every start, and on tryAgain, by moving filterState from
 * Loading to Success, or to Failed on error. Actions inside list items come back through view
 * model events: refreshState opens the edit screen, mode opens a success screen or shows a
 * snackbar, and onRefresh opens the member picker, whose result returns through onActivityResult.
 */
package au.com.valdevan.features.account.memberdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.databinding.MemberDetailsFragmentBinding
import au.com.valdevan.features.account.memberdetails.edit.EditMemberDetailsViewModel
import au.com.valdevan.features.main.MainNavigation
import app.navigation2.BaseFragment
import app.priterix.ClaimsRepository
import au.com.valdevan.features.profile.members.EditMemberDetailsDirection
import au.com.valdevan.util.LoadState
import app.ui2.launchSafely
import au.com.valdevan.util.screenName
import au.com.valdevan.util.trackScreen
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.member_details_fragment.*
import w.b.a.g.c

class MemberDetailsFragment : BaseFragment() {

    /**
     * Assigned in onAttach from the host activity, so it is set before any view callback or list
     * click uses it.
     */
    lateinit var mainNavigation: MainNavigation
    /**
     * Scoped to the activity, so any fragment of that activity asking for this type gets the same
     * instance and its loaded data.
     */
    private val viewModel by activityViewModels<MemberDetailsViewModel>()

    private val editViewModel by activityViewModels<EditMemberDetailsViewModel>()

    // Maps each list item type to its binding variable id and layout
    private val adapterFactory by lazy {
        c<ClaimsRepository>().apply {
            b(ClaimsRepository.Header::class.java, 17, R.layout.member_details_header)
            b(ClaimsRepository.PersonalDetails::class.java, 36, R.layout.member_personal_details_item)
            b(ClaimsRepository.Info::class.java, 28, R.layout.member_item_info_layout)
            b(ClaimsRepository.Spacer::class.java, 0, R.layout.account_item_spacer_layout)
            b(ClaimsRepository.Loading::class.java, 0, R.layout.member_details_loading_item)
            b(ClaimsRepository.LoadingInfo::class.java, 0, R.layout.member_details_info_item_loading)
            b(ClaimsRepository.AddressChangeInfo::class.java, 19, R.layout.address_change_info_layout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MemberDetailsFragmentBinding.inflate(inflater)
        binding.adapterFactory = adapterFactory
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen(activity, screenName("analytics_member_details"))

        // Re-emit the current value so that its observers run again
        editViewModel.contactModeEvent.apply {
            // Clearing to null between the read and the write means the second set always changes
            // the stored value, even when current is unchanged.
            val current = get()
            set(null)
            set(current)
        }

        // The header reads this lambda each time it is built, so a header built before this
        // assignment keeps a no-op; nothing happens while addressList is null.
        viewModel.onRefresh = {
            viewModel.addressList.get()?.let { mainNavigation.showMemberPicker(it) }
        }

        appBar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // Runs the same load sequence as onStart, so the list shows skeleton rows again and then
        // the details or an empty list.
        tryAgain.setOnClickListener {
            val model = viewModel
            model.viewModelScope.launchSafely(onError = {
                model.filterState.set(LoadState.Failed)
            }) {
                model.filterState.set(LoadState.Loading)
                model.userData.set(model.userDataRepo.getUserContactData())
                model.filterState.set(LoadState.Success)
            }
        }

        // A mode is acted on only once userData has loaded; the edit screen receives that mode
        // together with the loaded contact data.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { mode ->
            if (mode != null) {
                val userData = viewModel.userData.get()
                if (userData != null) {
                    findNavController().navigate(
                        EditMemberDetailsDirection(
                            mode,
                            userData
                        )
                    )
                }
            }
        })

        // Modes with ordinal 2 or higher show a snackbar that puts the mode's own string resource
        // into update_success_placeholder; the snackbar is skipped if the view is already gone.
        viewModel.mode.observe(viewLifecycleOwner, Observer {
            when (it.ordinal) {
                // the first two modes open the address change success screen
                0, 1 -> {
                    val navController = findNavController()
                    navController.navigate(
                        R.id.action_memberDetailsFragment_to_editMemberAddressSuccessFragment,
                        Bundle()
                    )
                }
                else -> this.view?.let { snackbar ->
                    Snackbar.make(
                        snackbar,
                        getString(R.string.update_success_placeholder, getString(it.stringRes)),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Each start reloads contact data, so changes made on the edit screen appear on return;
        // items switches to loadingItems while filterState is Loading.
        val model = viewModel
        model.viewModelScope.launchSafely(onError = {
            model.filterState.set(LoadState.Failed)
        }) {
            model.filterState.set(LoadState.Loading)
            model.userData.set(model.userDataRepo.getUserContactData())
            model.filterState.set(LoadState.Success)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 111 that came back with RESULT_OK change the selection; a
        // null intent or a missing "index" extra falls back to defaultIndex, 0.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                val index = data?.getIntExtra(
                    "index",
                    defaultIndex
                ) ?: defaultIndex
                // The chosen index is stored under selected_member_policy before the view model
                // marks that member as selected.
                viewModel.preferences.edit {
                    putInt("selected_member_policy", index)
                }
                viewModel.selectMember(index)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement MainNavigation.
        mainNavigation = activity as MainNavigation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Index used when the picker result carries no "index" extra, so the first entry of
         * addressList is chosen.
         */
        const val defaultIndex = 0
    }
}
