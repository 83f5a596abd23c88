package coverui

import androidx.databinding.DataBindingUtil
import app.ui.binding.CoverExtrasBinding2
import au.com.valdevan.R
import au.com.valdevan.features.mycover.CoverAndExtrasFragment
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel

/**
 * The cover screen's observers, by kind: 0 loading (the saved tab is selected once loaded),
 * 1 the app bar's tab state, 2 private cover (the privacy menu item).
 */
class CoverAndExtrasObserver(private val fragment: CoverAndExtrasFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = DataBindingUtil.getBinding<CoverExtrasBinding2>(fragment.view ?: return) ?: return
        when (kind) {
            0 -> if (value == false) {
                binding.mTabLayout.getTabAt(fragment.viewModel.selectedTab.screenIndex)?.select()
            }
            1 -> binding.mAppBar.setLifted(value == CoverAndExtrasViewModel.TabState.Elevated)
            else -> binding.mToolbar.menu.findItem(R.id.menu_privacy)?.isVisible = value == true
        }
    }
}
