/*
 * Holds two observer callbacks that refill a MediatorLiveData list from an InboxViewModel. Kind 0
 * reacts to a search string, showing categories when it is null or empty and filtered items
 * otherwise, then posts READY or EMPTY_SEARCH_RESULT by row count. Kind 1 reacts to a Boolean and
 * reads the selected category string. When that string is non-empty it filters by it; when it is
 * empty, true gives the year-grouped items and false gives the categories.
 */
package app.inbox;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.benefits.header.LoadState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxSearchObserver implements Function1 {

    public final int kind;
    public final MediatorLiveData liveData;
    public final InboxViewModel viewModel;

    /**
     * Argument order picks the kind: live data first makes kind 0.
     */
    public InboxSearchObserver(MediatorLiveData liveData, InboxViewModel inboxViewModel) {
        kind = 0;
        this.liveData = liveData;
        this.viewModel = inboxViewModel;
    }

    /**
     * View model first makes kind 1.
     */
    public InboxSearchObserver(InboxViewModel inboxViewModel, MediatorLiveData liveData) {
        kind = 1;
        this.viewModel = inboxViewModel;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableLiveData mutableLiveData = liveData;
        InboxViewModel invoke = viewModel;
        boolean z = true;
        switch (kind) {
            case 0:
                String str = (String) obj;
                ListHeader header = InboxViewModel.SKELETON_HEADER;
                // z stays true only for null or an empty string; "ab" sets it false and the list
                // becomes filterItems("ab").
                if (str != null && str.length() != 0) {
                    z = false;
                }
                mutableLiveData.setValue(z ? invoke.getCategories() : invoke.filterItems(str));
                List list = (List) mutableLiveData.getValue();
                // Reads back the list just set; null counts as 0 rows, so 0 or 1 rows posts
                // EMPTY_SEARCH_RESULT and 2 or more posts READY.
                if ((list != null ? list.size() : 0) < 2) {
                    invoke.getStateLive().postValue(LoadState.EMPTY_SEARCH_RESULT);
                } else {
                    invoke.getStateLive().postValue(LoadState.READY);
                }
                return Unit.INSTANCE;
            default:
                // Unboxing means a null Boolean throws NullPointerException here.
                Boolean bool = (Boolean) obj;
                String str2 = invoke.getCategorySelected().getValue();
                // A non-empty category filters in both branches; only the empty case differs
                // between year grouping and categories.
                if (bool.booleanValue()) {
                    if (str2 != null && str2.length() != 0) {
                        z = false;
                    }
                    mutableLiveData.setValue(z ? invoke.buildItemsByYear() : invoke.filterItems(str2));
                } else {
                    if (str2 != null && str2.length() != 0) {
                        z = false;
                    }
                    mutableLiveData.setValue(z ? invoke.getCategories() : invoke.filterItems(str2));
                }
                return Unit.INSTANCE;
        }
    }
}
