/*
 * Computes a Boolean flag into the output MediatorLiveData from InboxMessageViewModel state. Each
 * kind combines the value it receives with the current value of another LiveData on the view
 * model, and is true only when the load state is READY and the other part is non-empty. Kinds 0
 * and 2 receive a LoadState, kind 1 a String, and every other kind a List.
 */
package app.inbox;

import androidx.lifecycle.MediatorLiveData;

import app.benefits.header.LoadState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxStateObserver implements Function1 {

    public final int kind;
    public final MediatorLiveData output;
    public final InboxMessageViewModel viewModel;

    /**
     * The caller picks the kind; values outside 0 to 2 all run the list case.
     */
    public InboxStateObserver(MediatorLiveData liveData, InboxMessageViewModel inboxViewModel, int kind) {
        this.kind = kind;
        this.output = liveData;
        this.viewModel = inboxViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CharSequence detailError;
                boolean z;
                // Kind 0 is true only for READY with non-empty detail error text; READY with null
                // or "" gives false, and so does any other state.
                if ((LoadState) obj == LoadState.READY
                        && (detailError = (CharSequence) viewModel.getDetailError().getValue()) != null
                        && detailError.length() != 0) {
                    z = true;
                } else {
                    z = false;
                }
                // setValue must run on the main thread, so the value is delivered before this
                // returns.
                output.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                // Kind 1 takes the state from the view model instead of the argument; a null state
                // gives false.
                LoadState loadState = viewModel.getLoadState().getValue();
                boolean z;
                if (loadState != null) {
                    boolean ready = loadState.equals(LoadState.READY);
                    z = true;
                    // READY with "x" gives true; a non-READY state, null or "" gives false.
                    if (!ready || str == null || str.length() == 0) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                output.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            }
            case 2: {
                Collection collection;
                boolean z;
                // Kind 2 is true only for READY with a non-null, non-empty getDetailLoading
                // collection.
                if ((LoadState) obj == LoadState.READY
                        && (collection = (Collection) viewModel.getDetailLoading().getValue()) != null
                        && !collection.isEmpty()) {
                    z = true;
                } else {
                    z = false;
                }
                output.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                LoadState loadState = viewModel.getLoadState().getValue();
                boolean z;
                // Any other kind is true only when the current state is READY and the received
                // list is non-null and non-empty; READY with an empty list gives false.
                if (loadState != null) {
                    boolean ready = loadState.equals(LoadState.READY);
                    z = true;
                    if (ready) {
                        Collection collection = list;
                        if (collection == null || collection.isEmpty()) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                output.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            }
        }
    }
}
