/*
 * Binding for the web page layout with no variables or observed members; the progress bar, toolbar
 * and web view go straight to the base constructor. invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports whether that bit is set, and executeBindings clears it
 * without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebScreenBinding extends WebPageBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    static {
        // Five views are mapped by id to slots 1 through 5.
        sViewsWithIds.put(2131362713, 1);
        sViewsWithIds.put(R.id.web_page_view, 2);
        sViewsWithIds.put(R.id.auth_progress, 3);
        sViewsWithIds.put(R.id.web_page_app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * The constructor neither sets dirty bits nor schedules a rebind, so a new instance reports no
     * pending bindings.
     */
    public WebScreenBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, root, progressBar, toolbar, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every id is reported as set, but nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
