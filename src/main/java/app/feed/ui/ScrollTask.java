/*
 * Runnable that jumps the RecyclerView held by a data binding to position 0. Variant 0 expects a
 * RecyclerListBinding and any other variant expects an ItemListBinding. If the binding is the
 * other type, the cast throws ClassCastException.
 */
package app.feed.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemListBinding;
import app.ui.binding.RecyclerListBinding;

// Scrolls the bound list back to its first item.
public final class ScrollTask implements Runnable {
    public final int variant;
    public final ViewDataBinding binding;

    public ScrollTask(ViewDataBinding viewDataBinding, int n) {
        this.variant = n;
        this.binding = viewDataBinding;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                RecyclerView.LayoutManager layoutManager = ((ItemListBinding) this.binding).recyclerView.getLayoutManager();
                // A RecyclerView that has no layout manager yet is left as it is instead of
                // failing.
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                return;
            }
            case 0: {
                RecyclerView.LayoutManager layoutManager = ((RecyclerListBinding) this.binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                return;
            }
        }
    }
}
