package app.inbox;

import au.com.valdevan.features.inbox.ui.InboxMessageActivity;

import app.ui.binding.WebContentScreenBinding;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebViewAssetLoader;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Two suppliers chosen by kind. With 0 it builds a WebViewAssetLoader for the /assets/ path. Any other value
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
                WebViewAssetLoader.AssetsPathHandler assetsHandler = new WebViewAssetLoader.AssetsPathHandler(inboxMessageActivity);
                list.add(new Pair("/assets/", assetsHandler));
                WebViewAssetLoader.Builder builder = new WebViewAssetLoader.Builder();
                // Each path and handler pair becomes one path matcher, kept in list order.
                for (Pair entry : (ArrayList<Pair>) list) {
                    String path = (String) entry.first;
                    WebViewAssetLoader.AssetsPathHandler handler = (WebViewAssetLoader.AssetsPathHandler) entry.second;
                    builder.addPathHandler(path, handler);
                }
                return builder.build();
            }
            default: {
                int defaultFlag2 = InboxMessageActivity.DEFAULT_FLAG;
                // setContentView replaces the activity's whole view, so this branch should be
                // invoked once.
                return (WebContentScreenBinding) DataBindingUtil.setContentView(inboxMessageActivity, R.layout.activity_inbox_message);
            }
        }
    }
}
