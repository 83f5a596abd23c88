/*
 * Binds a Button model's title into the text of a MaterialButton inside a FrameLayout root.
 * setButton, or setVariable with id 34, records bit 0x1 and requests a rebind, while invalidateAll
 * records bit 0x2. executeBindings takes and clears the flags under the lock, then writes the
 * title only when either bit is set.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.Button;

import com.google.android.material.button.MaterialButton;

public final class ButtonItemBinding extends ViewDataBinding {

    @Nullable
    public Button button;
    @NonNull
    public final MaterialButton actionButton;
    public long dirtyFlags;

    public ButtonItemBinding(@NonNull View rootView) {
        // Maps two views from the layout: slot 0 is the FrameLayout root and slot 1 the
        // MaterialButton.
        this(rootView, mapBindings(null, rootView, 2, null, null));
    }

    private ButtonItemBinding(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        this.actionButton = (MaterialButton) bindings[1];
        // All bits start set, then invalidateAll below replaces them with 0x2, which makes the
        // first pass write the title.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public final void setButton(@Nullable Button button) {
        this.button = button;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        // button.title
        java.lang.String button_title = null;
        // button
        Button button = this.button;

        // Mask 0x3 covers both the setter bit and the invalidateAll bit. For example, right after
        // construction dirtyFlags is 0x2, 0x2 & 0x3 is nonzero and the title is written; a null
        // button writes a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (button != null) {
                // read button.title
                button_title = button.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.actionButton, button_title);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can mark this binding dirty through this
        // path.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is the same id that setButton notifies; any other id returns false.
        if (34 == variableId) {
            setButton((Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
