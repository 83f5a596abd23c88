/*
 * Binds a notifications opt-in screen that has no variables. Its title, body, note and button
 * texts are fixed string resources, applied only when invalidateAll has set dirty bit 0x1. The
 * constructor maps eight views from the root, passes five to FeedScreenBinding2 and keeps the
 * three text views itself. It then calls invalidateAll so the first bind fills every text.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PaymentSummaryBinding extends FeedScreenBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 is replaced by 0x1 in the constructor's invalidateAll before any bind runs.
     */
    public long dirtyFlags = -1;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    static {
        // Only slots 5 to 7 are found through this map; the root, the three texts and the button
        // take slots 0 to 4.
        viewIds.put(R.id.notification_container, 5);
        viewIds.put(R.id.notifications_image, 6);
        viewIds.put(R.id.ok_fab, 7);
    }
    public PaymentSummaryBinding(View root) {
        // The 8 sizes the mapped array for slots 0 to 7.
        this(root, mapBindings(null, root, 8, null, viewIds));
    }
    // Views are mapped once and the resulting array is shared by all casts below.
    private PaymentSummaryBinding(View root, Object[] bindings) {
        // Slot order here is 6 image, 0 coordinator, 5 container, 7 fab, 4 button, and it must
        // stay in step with the slot numbers in viewIds.
        super(null, root, (ImageView) bindings[6], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[5], (ExtendedFloatingActionButton) bindings[7], (Button) bindings[4]);
        this.coordinatorLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleTextRes = 0;
        int subtitleTextRes = 0;
        int amountTextRes = 0;
        int buttonTextRes = 0;
        // With no variables, 0x1 is the only bit, so every pass that follows invalidateAll
        // rewrites all four texts.
        if ((dirtyFlags & 0x1L) != 0) {
            titleTextRes = R.string.notifications_optin_title;
            subtitleTextRes = R.string.notifications_optin_body;
            amountTextRes = R.string.notifications_optin_note;
            buttonTextRes = R.string.notifications_optin_button;
        }
        // The same bit is tested again before applying, so a pass with flags 0 writes nothing, not
        // even the zero defaults.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingsKt.setTextResource(this.titleView, titleTextRes);
            ViewBindingsKt.setTextResource(this.subtitleView, subtitleTextRes);
            ViewBindingsKt.setTextResource(this.amountView, amountTextRes);
            ViewBindingsKt.setTextResource(this.button, buttonTextRes);
        }
    }
}
