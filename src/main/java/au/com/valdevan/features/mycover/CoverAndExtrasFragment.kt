/*
 * Hosts a two-tab pager, cover and extras, backed by CoverAndExtrasViewModel. onCreate asks the
 * view model to load once, passing the tab from the fragment arguments. onCreateView and
 * onViewCreated then bind the layout, apply insets and wire the toolbar menu, action button, tabs
 * and three LiveData observers. Menu item selections and activity results go on to the child
 * fragments. The binding exists only between onCreateView and onDestroyView.
 */
package au.com.valdevan.features.mycover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import insets.applyMarginToBottom
import insets.applyPaddingToTop
import app.coverlist.AppBarOffsetListener
import app.coverlist.CoverTabListener
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel.TabScreen
import com.google.android.material.tabs.TabLayoutMediator
import app.coverlist.CoverAndExtrasFragmentBase
import coverui.CoverAndExtrasObserver
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoverExtrasBinding2 as CoverExtrasBinding
import javax.inject.Inject
import app.claim.FunctionObserver as ObserverAdapter
import app.claim.ViewClickHandler
import app.feed.ui.MainScreenNavigationHandler
import app.account.menu.ItemSelectionListener as ItemSelected

@AndroidEntryPoint
class CoverAndExtrasFragment : CoverAndExtrasFragmentBase(), ItemSelected {

    val viewModel: CoverAndExtrasViewModel by viewModels()
    private var _binding: CoverExtrasBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so listeners
     * must not reach it outside the view lifecycle.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mainScreenNavigationHandler: MainScreenNavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present but no destinationKey, getInt returns 0, which equals the Cover
        // tab index, so the cover counts as requested; with no arguments at all the view model
        // gets null and neither tab is marked.
        val screenToLoad = arguments?.getInt("destinationKey")
        viewModel.load(screenToLoad)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = CoverExtrasBinding.inflate(inflater, null, false)
        binding.setModel(viewModel)
        // Tying the binding to viewLifecycleOwner stops its LiveData observations when the view is
        // destroyed, even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        applyPaddingToTop(binding.mAppBar, toolbar = binding.mCollapsingToolbar)

        // Only tablets get the extra bottom margin on the floating action button.
        if (isTablet()) {
            applyMarginToBottom(binding.mActionButton, R.dimen.extend_cover_fab_margin)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.mAppBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // Returning true only for the privacy item marks it handled; every other item returns
        // false so it is left to other handlers.
        binding.mToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_privacy -> {
                    findNavController().navigate(R.id.action_nav_cover_legal)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }

        binding.mActionButton.setOnClickListener(ViewClickHandler(1, this))

        binding.mPager.adapter = CoverPagerAdapter(this)
        // Position 0, the Cover index, is titled with cover_tab, and any other position, in
        // practice 1, gets extras_tab.
        TabLayoutMediator(binding.mTabLayout, binding.mPager) { tab, position ->
            tab.setText(if (position == TabScreen.Cover.screenIndex) R.string.cover_tab else R.string.extras_tab)
        }.attach()
        binding.mTabLayout.addOnTabSelectedListener(CoverTabListener(0, this))

        // Each of the three LiveData gets its own CoverAndExtrasObserver, told apart by the index
        // 0, 1 or 2 and wrapped in the same adapter kind 3; observing with viewLifecycleOwner
        // drops them when the view goes.
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(3, CoverAndExtrasObserver(this, 0)))

        viewModel.tabStateLive.observe(viewLifecycleOwner, ObserverAdapter(3, CoverAndExtrasObserver(this, 1)))

        viewModel.isPrivateCover.observe(viewLifecycleOwner, ObserverAdapter(3, CoverAndExtrasObserver(this, 2)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemSelected(item: Int) {
        // Only the first child fragment that also implements ItemSelected receives the item; if
        // none does, the selection is dropped silently.
        val fragment = childFragmentManager.fragments.firstOrNull { it is ItemSelected }

        when (fragment) {
            is ItemSelected -> fragment.onItemSelected(item)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the child fragments
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
