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
        // A fetch without the loader (ClaimsHomeLoader(true, viewModel, false)); on an exception
        // the loading state is set to ERROR.
        fragment.viewModel.refreshPendingClaims(showLoader = false)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.accounts) {
            fragment.toolbarHelper.startAccountActivity()
        }
        // Returns true for every item, so the click counts as handled even when it is not the
        // accounts item.
        return true
    }
}
