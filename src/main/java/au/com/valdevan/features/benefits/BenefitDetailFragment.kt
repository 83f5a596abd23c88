/*
 * Shows one benefit's details as a list. onCreateView inflates the binding and applies insets to
 * the app bar and recycler. onViewCreated tracks the screen, sets up the recycler adapter with
 * callbacks to this fragment, observes state and events, and launches a load of the benefit from
 * nav args. The binding is non-null only between onCreateView and onDestroyView; the non-null
 * assertions depend on that window.
 */
package au.com.valdevan.features.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import base.BaseFragment

import benefitdetail.BaseBenefitDetailFragment
import benefitdetail.BenefitDetailAdapter
import benefitdetail.BenefitDetailCallback
import benefitdetail.BenefitDetailFragmentArgs
import benefitdetail.BenefitDetailListener
import benefitdetail.BenefitDetailViewModel
import benefitdetail.LoadBenefitJob

import databinding.FragmentBenefitDetailBinding

import kotlinx.coroutines.launch

import observers.FunctionObserver

import tracking.ScreenTracker

class BenefitDetailFragment : BaseBenefitDetailFragment() {

    /**
     * Cleared in onDestroyView so the destroyed view is not kept.
     */
    var binding: FragmentBenefitDetailBinding? = null
    val viewModel: BenefitDetailViewModel by viewModels()

    /**
     * Reads the "benefitData" entry that BenefitDetailActivity puts in the graph's start
     * arguments.
     */
    val navArgs: BenefitDetailFragmentArgs by navArgs()

    val lazyHeader by lazy(BenefitDetailCallback(this, 2))

    val lazyFooter by lazy(BenefitDetailCallback(this, 1))

    val lazyTitle by lazy(BenefitDetailCallback(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBenefitDetailBinding.inflate(layoutInflater, container, false)

        // The app bar takes the top inset, and the collapsing toolbar is passed along with it.
        BaseFragment.applyTopInsets(this, binding!!.appbar, false, binding!!.collapsingToolbar, 4)
        // The recycler gets inset padding plus standard_space.
        BaseFragment.applyInsetsPadding(
            this,
            binding!!.recyclerView,
            false,
            l0().resources.getDimensionPixelSize(R.dimen.standard_space),
            null,
            26
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs every time a view is created, so returning from the back stack tracks the screen
        // again.
        ScreenTracker.trackScreen(analyticsManager, j0(), AnalyticsScreen.EXTRA_DETAIL, null, null, 12)

        binding!!.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)

            val showLimitResetDate =
                viewModel.arguments.getBoolean("showLimitResetDate", false)
            it.adapter = BenefitDetailAdapter(
                showLimitResetDate,
                BenefitDetailCallback(this, 3),
                BenefitDetailListener(this, 0),
                BenefitDetailListener(this, 1),
                BenefitDetailListener(this, 2)
            )
            // With no animator, item changes show without animation.
            it.itemAnimator = null
        }

        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The first read of stateLazy.value creates the state source; both observers end with the
        // view's lifecycle.
        viewModel.stateLazy.value.observe(viewLifecycleOwner, FunctionObserver(9, BenefitDetailListener(this, 3)))

        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(9, BenefitDetailListener(this, 4)))

        val viewModel = viewModel
        val benefitItem = navArgs.benefitData
        // Runs on every onViewCreated with no one-time guard, so each view recreation reloads the
        // benefit.
        viewModel.viewModelScope.launch(block = LoadBenefitJob(benefitItem, viewModel, null))
    }
}
