package au.com.valdevan.features.mycover

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.benefits.viewholder.ExtrasFragment
import app.coverlist.CoverAndExtrasFragment2

/** My Cover's pages, at their TabScreen indices: the cover page, and the extras page for a member with benefits. */
class CoverPagerAdapter(private val fragment: CoverAndExtrasFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = if (fragment.viewModel.isPrivateCover.value == true) 2 else 1

    override fun createFragment(position: Int): Fragment = when (position) {
        CoverAndExtrasViewModel.TabScreen.Cover.screenIndex -> CoverAndExtrasFragment2()
        else -> ExtrasFragment()
    }
}
