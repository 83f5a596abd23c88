/*
 * Binds an OutlinedButtonComponent to a button, its container and an arrow image. setData stores
 * the component, sets dirty bit 1 and requests a rebind, and invalidateAll does the same with bit
 * 2. executeBindings later takes and clears the bits under the lock. If either bit is set, it
 * pushes the component's text, visibility, background and rotation to the views, and without a
 * component every view gets a blank value.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.feed.ui.OutlinedButtonComponent;

import app.adapter.text.TextBindingAdapters;

public final class ArrowButtonBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatImageView arrowView;
    public final ConstraintLayout container;
    public OutlinedButtonComponent mData;
    /**
     * Pending-change bits, read and written only under the object's lock: 1 after setData, 2 after
     * invalidateAll.
     */
    public long mDirtyFlags;
    public ArrowButtonBinding(androidx.databinding.DataBindingComponent component, View view, MaterialButton button, AppCompatImageView arrowView, ConstraintLayout container) {
        super(component, view, 0);
        this.button = button;
        this.arrowView = arrowView;
        this.container = container;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a setData that arrives during
        // binding sets its bit again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OutlinedButtonComponent data = this.mData;
        long dataChanged = dirtyFlags & 3L;
        String background;
        float arrowRotation;
        boolean showButton;
        String buttonText;
        // If bit 1 or 2 is set but there is no component, the else branch resets the views: null
        // text and background, rotation 0 and the button hidden.
        if (dataChanged != 0L && data != null) {
            background = data.getBackground();
            arrowRotation = data.getRotation();
            showButton = data.getShowButton();
            buttonText = data.getText();
        } else {
            background = null;
            arrowRotation = 0.0F;
            showButton = false;
            buttonText = null;
        }

        if (dataChanged != 0L) {
            TextBindingAdapters.setText(button, buttonText);
            ViewBindingsKt.setVisible(button, showButton);
            ViewBindingsKt.setBackground(container, background);
            // setRotation needs API level 11 or higher
            if (getBuildSdkInt() >= 11) {
                arrowView.setRotation(arrowRotation);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 34 is the only variable id this binding answers to, and setData announces its changes
        // under the same id.
        if (34 == variableId) {
            setData((OutlinedButtonComponent) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setData(OutlinedButtonComponent data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }
}
