/*
 * Lets the user pick among several identities. The overridden T hook puts the nav-arg mode into
 * the view model and starts the load and observe coroutines. Because the guard flag lives on the
 * view model, a recreated fragment that gets the same view model does not start them again.
 * onCreateView inflates the binding, attaches the view model and click handler, and applies
 * insets. onViewCreated sends view model events to handleEvents.
 */
package au.com.valdevan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import au.com.valdevan.R

import authflow.BaseMultiIdentitySelectorFragment
import authflow.EventsHandlerReference
import authflow.IdentityLoadJob
import authflow.IdentityObserveJob
import authflow.MultiIdentitySelectViewModel
import authflow.MultiIdentitySelectorFragmentArgs
import authflow.PolicyClickHandler
import authflow.SelectorClickHandler

import base.BaseFragment

import databinding.LayoutMultiIdentitySelectFragmentBinding

import initializers.ScreenInitializer

import kotlinx.coroutines.launch

import navigators.Navigator

import observers.FunctionObserver

class MultiIdentitySelectorFragment : BaseMultiIdentitySelectorFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: LayoutMultiIdentitySelectFragmentBinding
    var navigator: Navigator? = null
    /**
     * Scoped to this fragment, so it outlives view recreation and keeps the initialized flag.
     */
    val viewModel: MultiIdentitySelectViewModel by viewModels()
    val lazyScreenValue by lazy(ScreenInitializer(13, this))
    /**
     * Fragment arguments are parsed on first access; mode is read in T.
     */
    val navArgs: MultiIdentitySelectorFragmentArgs by navArgs()

    val onClick = SelectorClickHandler(0, this)
    val onPolicyClick = PolicyClickHandler(this, 0)

    override fun T(savedInstanceState: Bundle?) {
        super.T(savedInstanceState)
        val viewModel = viewModel
        val mode = navArgs.mode
        // Runs only once per view model instance
        if (!viewModel.initialized) {
            // The mode is set synchronously before either job is launched.
            viewModel.selectorMode.update(mode)
            // Jobs in viewModelScope are cancelled only when the view model is cleared, not when
            // this view is destroyed.
            viewModel.viewModelScope.launch(block = IdentityLoadJob(viewModel, null))
            viewModel.viewModelScope.launch(block = IdentityObserveJob(viewModel, null))
            // Set after launching, so later T calls on the same view model skip the block.
            viewModel.initialized = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutMultiIdentitySelectFragmentBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setOnClick(onClick)
        // Uses the view's lifecycle, so binding observers stop when the view is destroyed rather
        // than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        // Both policy buttons get the same bottom margin, based on standard_space.
        BaseFragment.applyBottomInsetsMargin(this, binding.cancelSwitchPolicy, false, R.dimen.standard_space, 8)
        BaseFragment.applyBottomInsetsMargin(this, binding.logoutSwitchPolicy, false, R.dimen.standard_space, 8)
        BaseFragment.applyTopInsets(this, binding.topHeader, false, null, 12)
        BaseFragment.applyBottomInsetsPadding(this, binding.nextBtn, R.dimen.large_space, 10)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so a recreated
        // view never stacks duplicate handlers. The reference targets handleEvents by name and JVM
        // signature.
        viewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EventsHandlerReference(
                    1,
                    this,
                    MultiIdentitySelectorFragment::class.java,
                    "handleEvents",
                    "handleEvents(Lau/com/valdevan/features/authentication/MultiIdentitySelectViewModel\$Events;)V",
                    0,
                    0
                )
            )
        )
    }
}
