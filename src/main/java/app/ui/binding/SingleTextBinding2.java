package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/**
 * View-only base with no variables; super gets 0, and textView is stored as given.
 */
public abstract class SingleTextBinding2 extends androidx.databinding.z_2 {
    public final MaterialTextView textView;

    public SingleTextBinding2(androidx.databinding.g_2 bindingComponent, View root, MaterialTextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }
}
