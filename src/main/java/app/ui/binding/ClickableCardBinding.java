/*
 * Binds an account switcher card with three parts. The title shows the model's name, the subtitle
 * is visible only when the model is the policy holder, and the action button's clicks reach
 * onClick, which calls the model's onActionClick. Bit 0x1 marks a new model, and bit 0x2 marks a
 * full refresh that also sets the fixed subtitle and button texts and attaches the listener.
 * setModel and invalidateAll set these bits and request a rebind, and executeBindings takes and
 * clears them under the lock.
 */
package app.ui.binding;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import app.model.card.AccountSwitcherItem2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ClickableCardBinding extends CardHeaderBinding implements ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Built with this binding as handler and source id 1; executeBindings attaches it to the
     * action button on a full refresh.
     */
    public final ClickListenerImpl clickCallback;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it with 0x2
     * before any binding runs.
     */
    public long dirtyFlags = -1;
    static {
        // Slot 4 comes from this map, and the 5 passed to ViewDataBinding.i is one more than it.
        viewIds.put(R.id.radio_item_title, 4);
    }
    public ClickableCardBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIds));
    }
    // Views are mapped once and the resulting array is shared by all casts below.
    private ClickableCardBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialButton) bindings[3]);
        // Clears each mapped view's tag once mapBindings has used it to find that view.
        this.titleText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        this.clickCallback = new ClickListenerImpl(this, 1);
        // Sets dirtyFlags to 0x2 so the first pass fills the fixed texts and attaches the click
        // listener.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        switch(variableId) {
            // Variable id 34 is the model; any other id is reported as not handled.
            case 34 : {
                setModel((AccountSwitcherItem2) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }
    @Override
    public final void setModel(AccountSwitcherItem2 model) {
        this.model = model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a model set before the first bind
            // still gets the full refresh.
            dirtyFlags |= 0x1L;
        }
        // The same id 34 is announced so observers of this binding learn that the model changed.
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setModel call made during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountSwitcherItem2 model = this.model;
        String modelName = null;
        boolean modelPolicyHolder = false;
        int subtitleTextRes = 0;
        int actionButtonTextRes = 0;
        // Mask 0x3 covers both bits, so flags of 0x1 alone or 0x2 alone both re-read name and
        // policyHolder. With a null model the name stays null and the subtitle is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelName = model.name;
                modelPolicyHolder = model.policyHolder;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            subtitleTextRes = 2132017457;
            actionButtonTextRes = 2132017461;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleText, modelName);
            ViewBindingsKt.setVisible(this.subtitleText, modelPolicyHolder);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingsKt.setTextResource(this.subtitleText, subtitleTextRes);
            // Only a full refresh attaches the listener, since clickCallback is never replaced.
            this.actionButton.setOnClickListener(this.clickCallback);
            ViewBindingsKt.setTextResource(this.actionButton, actionButtonTextRes);
        }
    }
    @Override
    public final void onClick(View view, int sourceId) {
        // Reads the model at click time, so a click after setModel(null) does nothing.
        AccountSwitcherItem2 model = this.model;
        if (model != null) {
            model.onActionClick.invoke();
        }
    }
}
