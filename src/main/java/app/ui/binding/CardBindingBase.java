/*
 * Abstract base that reorders its arguments into ViewDataBinding's component, root view and
 * field-count constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public CardBindingBase(int i7, View view, Object component) {
        super(component, view, i7);
    }
}
