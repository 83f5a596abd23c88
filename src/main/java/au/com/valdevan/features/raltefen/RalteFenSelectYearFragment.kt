/*
 * Shows a list of years that the view model builds from the navigation arguments. Picking a year
 * writes its id into the saved state of the previous back stack entry and pops this screen.
 * Tapping the header navigates by path through the activity's MainNavigation. Each item gets a
 * layout chosen by its class and, for years, by its card position. onAttach must find a
 * MainNavigation activity, and onCreateView must run before onViewCreated because both use
 * lateinit fields.
 */
package au.com.valdevan.features.raltefen

import app.navigation2.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.BR
import au.com.valdevan.R
import au.com.valdevan.common.ItemClickListener
import au.com.valdevan.databinding.RaltefenSelectYearLayoutBinding
import au.com.valdevan.features.main.MainNavigation
import au.com.valdevan.features.raltefen.RalteFenSelectYearViewModel.Item.CardPosition
import com.google.android.material.transition.MaterialContainerTransform
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class RalteFenSelectYearFragment : BaseFragment() {

    private lateinit var binding: RaltefenSelectYearLayoutBinding
    private val viewModel: RalteFenSelectYearViewModel by viewModels()
    private val navArgs: SelectYearArgs by navArgs()
    private lateinit var mainNavigation: MainNavigation

    /**
     * Uses mainNavigation, which is assigned in onAttach, so a tap can only work once the fragment
     * is attached.
     */
    private val headerClickListener = ItemClickListener<RalteFenSelectYearViewModel.Item.Header> {
        mainNavigation.navigateToPath("tax_statements_year_picker")
    }

    private val yearClickListener = ItemClickListener<RalteFenSelectYearViewModel.Item.Year> { year ->
        val navController = findNavController()

        // Hand the chosen year back to the screen below this one
        val previousEntry = navController.previousBackStackEntry

        // If there is no previous entry, the safe calls skip the write and the pop still happens.
        // The screen below reads the id under the same "selectedYearId" key.
        previousEntry?.savedStateHandle?.set(selectedYearIdKey, year.id)
        navController.popBackStack()
    }

    /**
     * Maps each Item subclass to a layout plus the click listener, bound as the viewModel
     * variable. clearExtras runs before each bind so extras set for an earlier item do not carry
     * over.
     */
    private val itemBinding = OnItemBindClass<RalteFenSelectYearViewModel.Item>()
        .map(RalteFenSelectYearViewModel.Item.Header::class.java) { itemBinding, _, _ ->
            itemBinding.clearExtras()
                .set(BR.item, R.layout.alert_layout_medium)
                .bindExtra(BR.viewModel, headerClickListener)
        }
        .map(RalteFenSelectYearViewModel.Item.Year::class.java) { itemBinding, _, item ->
            when (item.cardPosition) {
                // Each of the four positions picks its own layout variant, for example a rounded
                // top for FIRST. All four bind the same yearClickListener.
                CardPosition.FIRST -> {
                    itemBinding.clearExtras()
                        .set(BR.item, R.layout.raltefen_select_year_item_first)
                        .bindExtra(BR.viewModel, yearClickListener)
                }
                CardPosition.MIDDLE -> {
                    itemBinding.clearExtras()
                        .set(BR.item, R.layout.raltefen_select_year_item_middle)
                        .bindExtra(BR.viewModel, yearClickListener)
                }
                CardPosition.LAST -> {
                    itemBinding.clearExtras()
                        .set(BR.item, R.layout.raltefen_select_year_item_last)
                        .bindExtra(BR.viewModel, yearClickListener)
                }
                CardPosition.SINGLE -> {
                    itemBinding.clearExtras()
                        .set(BR.item, R.layout.raltefen_select_year_item_single)
                        .bindExtra(BR.viewModel, yearClickListener)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Rebuilds the item list each time the view is created, marking the year whose id matches
        // selectedYearId.
        viewModel.initialize(navArgs.selectedYearId, navArgs.accounts.toList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host activity ends in a RuntimeException. onFragmentAttached is called on
        // every attach.
        if (activity is MainNavigation) {
            mainNavigation = activity as MainNavigation
            mainNavigation.onFragmentAttached()
        } else {
            throw RuntimeException("Activity does not implement MainNavigation")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-element enter uses a Material container transform.
        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RaltefenSelectYearLayoutBinding.inflate(inflater, container, false).apply {
            viewModel = this@RalteFenSelectYearFragment.viewModel
            items = itemBinding
            // Without a lifecycle owner, the binding would not observe the view model's LiveData.
            lifecycleOwner = this@RalteFenSelectYearFragment
        }
        return binding.root
    }

    companion object {
        private const val selectedYearIdKey = "selectedYearId"
    }
}
