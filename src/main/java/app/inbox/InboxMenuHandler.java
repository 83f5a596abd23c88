package app.inbox;

import androidx.appcompat.widget.SearchView;

import C8.b4_2;

import android.view.MenuItem;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.inbox.ui.InboxFragment;

import androidx.appcompat.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InboxMenuHandler implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener {

    public final InboxFragment fragment;

    public InboxMenuHandler(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    /**
     * Loads the inbox again on the fragment's view model, keeping the rows on screen; a failure
     * sets the state to ERROR.
     */
    @Override
    public void onRefresh() {
        fragment.getViewModel().load(true);
    }

    /** Closing the search brings back the year-grouped list; SearchView then closes as usual. */
    @Override
    public boolean onClose() {
        fragment.getViewModel().onCTAClick(CloseSearch.INSTANCE);
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = false;
        // Returns true only for this one item id, so every other item is left to other handlers.
        if (menuItem.getItemId() == R.id.menuInboxContactUs) {
            ((androidx.navigation.NavController) fragment.lazyMenuHandler.getValue()).navigate(b4_2.a(AnalyticsScreen.COMMS_INBOX_PAGE));
            z = true;
        }
        return z;
    }
}
