/*
 * Sets up the support document row layout, with an icon and two text views, but binds no data to
 * them. executeBindings only clears the dirty bits, so the views keep whatever the layout or the
 * calling code puts in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.coverlist.DocumentItem;

public final class TextImageBinding2 extends TitleSubtitleIconBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    public long mDirtyFlags;

    static {
        VIEW_ID_INDEX = new SparseIntArray();
        // Indices 1 to 3 place the icon, subtitle and title in the array mapBindings builds; index
        // 0 is the root LinearLayout.
        VIEW_ID_INDEX.put(R.id.support_document_icon, 0x1);
        VIEW_ID_INDEX.put(R.id.support_document_subtitle, 0x2);
        VIEW_ID_INDEX.put(R.id.support_document_title, 0x3);
    }

    public TextImageBinding2(@NonNull final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, TextImageBinding2.VIEW_ID_INDEX));
    }

    private TextImageBinding2(@NonNull final View view, @Nullable final Object[] array) {
        // The title is array[3] and the subtitle array[2], matching the base constructor's order
        // of icon, title, subtitle.
        super(view, (ImageView)array[0x1], (TextView)array[0x3], (TextView)array[0x2], null);
        this.mDirtyFlags = -1L;
        ((LinearLayout)array[0x0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks the binding pending until the next executeBindings clears it.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts variable id 22 and returns true so the caller treats it as part of this layout;
        // any other id returns false.
        if (22 == n) {
            final DocumentItem documentItem = (DocumentItem)o;
        }
        else {
            return false;
        }
        return true;
    }
}
