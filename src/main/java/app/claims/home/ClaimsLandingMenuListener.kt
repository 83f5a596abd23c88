package app.claims.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.MenuItem
import au.com.valdevan.R
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import androidx.appcompat.widget.Toolbar

class ClaimsLandingMenuListener(
    val fragment: ClaimsLandingFragment
) : Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    // Reloads the claims home content
    override fun onRefresh() {
        val viewModel = fragment.getViewModel()
        // On an exception, mapper kind 0 sets the loading state to ERROR.
        viewModel.launchLoad(
            ClaimsHomeLoader(true, viewModel, false, null),
            ClaimsLandingStateMapper(viewModel, 0),
            ErrorLoggingCoroutine(viewModel, null)
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.accounts) {
            fragment.mainScreenNavigationHandler.startAccountActivity()
        }
        // Returns true for every item, so the click counts as handled even when it is not the
        // accounts item.
        return true
    }
}
