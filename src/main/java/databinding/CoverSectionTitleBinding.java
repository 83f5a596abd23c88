/*
 * Binds the cover list's section-title layout, which has no variables, so the binding only tracks
 * whether a rebind is pending. invalidateAll sets dirtyFlags to 1 and asks for a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it. Every read and write of
 * dirtyFlags holds the binding's own lock.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The cover list's section title (layout cover_section_title): one TextView, no bound variables.
 */
public class CoverSectionTitleBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final TextView title;

    public CoverSectionTitleBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull TextView title) {
        super(component, root, 0);
        this.title = title;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a binding pass only clears the pending mark.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
