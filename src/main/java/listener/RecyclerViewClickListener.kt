package listener

import au.com.valdevan.features.account.ui.AccountFragment

/**
 * The account menu rows' click listener (their itemSelectedListener): a tapped row goes to the view
 * model's navigation events, which the fragment handles.
 */
class RecyclerViewClickListener(private val fragment: AccountFragment) {
    fun onItemSelected(item: Any?) {
        fragment.viewModel.navigationEvents.value = item
    }
}
