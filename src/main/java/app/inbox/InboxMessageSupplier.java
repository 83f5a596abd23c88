package app.inbox;

import au.com.valdevan.features.inbox.ui.InboxMessageActivity;

import app.ui.binding.WebContentScreenBinding;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Two suppliers chosen by kind. With 0 it builds an a3.d_2 for the /assets/ path. Any other value
 * sets the activity's content view and returns its binding.
 */
public final class InboxMessageSupplier implements Function0 {

    public final int kind;
    public final InboxMessageActivity activity;

    public InboxMessageSupplier(InboxMessageActivity inboxMessageActivity, int kind) {
        this.kind = kind;
        this.activity = inboxMessageActivity;
    }

    @Override
    public final Object invoke() {
        InboxMessageActivity inboxMessageActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultFlag = InboxMessageActivity.DEFAULT_FLAG;
                // Registers a handler for the /assets/ path.
                ArrayList list = new ArrayList<>();
                a3.b_2 assetsHandler = new a3.b_2(inboxMessageActivity);
                list.add(new Q1.b_2("/assets/", assetsHandler));
                ArrayList matchers = new ArrayList<>();
                // Each path and handler pair becomes one a3.c_2, kept in list order.
                for (Q1.b_2 entry : (ArrayList<Q1.b_2>) list) {
                    String path = (String) entry.a;
                    a3.b_2 handler = (a3.b_2) entry.b;
                    matchers.add(new a3.c_2(path, handler));
                }
                return new a3.d_2(matchers);
            }
            default: {
                int defaultFlag2 = InboxMessageActivity.DEFAULT_FLAG;
                // setContentView replaces the activity's whole view, so this branch should be
                // invoked once.
                return (WebContentScreenBinding) DataBindingUtil.setContentView(inboxMessageActivity, 2131558455);
            }
        }
    }
}
