package app.inbox;

import app.parcel3.FeedViewModel;

import C8.b4_2;

import android.view.MenuItem;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.inbox.ui.InboxFragment;

import androidx.appcompat.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InboxMenuHandler implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, FeedViewModel {

    public final InboxFragment fragment;

    public InboxMenuHandler(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    /**
     * Launches LoadInboxCoroutine with true on the fragment's view model. Failures are logged and
     * set the state to ERROR.
     */
    @Override
    public void onRefresh() {
        InboxViewModel viewModel = fragment.getViewModel();
        viewModel.launchRequest(new LoadInboxCoroutine(true, viewModel, null), new MessageEvent(1, viewModel), new ReportErrorSuspend(viewModel, null));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = false;
        // Returns true only for this one item id, so every other item is left to other handlers.
        if (menuItem.getItemId() == 2131362188) {
            ((androidx.navigation.NavController) fragment.lazyMenuHandler.getValue()).navigate(b4_2.a(AnalyticsScreen.COMMS_INBOX_PAGE));
            z = true;
        }
        return z;
    }
}
