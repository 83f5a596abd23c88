/*
 * Binds one footnote component onto a single text view, setting its text and a background colour
 * chosen by key. It has no observable fields: the view updates only when setFootnote or
 * invalidateAll schedules a pass, and executeBindings then reads both values from the current
 * component.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FootnoteBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView footnoteView;
    // variables
    public au.com.valdevan.domain.model.feed.FootnoteComponent mFootnote;

    /**
     * Only stores the view; clearing tags and the first invalidateAll are left to whoever builds
     * this binding.
     */
    public FootnoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root,
        android.widget.TextView footnoteView) {
        super(bindingComponent, root, 0);
        this.footnoteView = footnoteView;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 masks in executeBindings include it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Id 30 is the footnote; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setFootnote((au.com.valdevan.domain.model.feed.FootnoteComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the footnote as changed, and notifyPropertyChanged(30) tells observers of this
     * binding.
     */
    public final void setFootnote(@Nullable au.com.valdevan.domain.model.feed.FootnoteComponent Footnote) {
        this.mFootnote = Footnote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * With no observable fields, changes made inside a component already set here are not seen;
     * call setFootnote again to refresh the view.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.valdevan.domain.model.feed.FootnoteComponent footnote = mFootnote;
        java.lang.String footnoteFootnote = null;
        java.lang.String footnoteSectionBackgroundColour = null;

        // Either bit, setter or full rebind, rebinds both the text and the colour together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null footnote leaves both values null, and those nulls are passed to the text
                // and colour adapters.
                if (footnote != null) {
                    // read footnote.footnote
                    footnoteFootnote = footnote.getFootnote();
                    // read footnote.sectionBackgroundColour
                    footnoteSectionBackgroundColour = footnote.getSectionBackgroundColour();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapter.text.TextBindingAdapters.setText(this.footnoteView, footnoteFootnote);
            app.ui2.ViewBindingsKt.setBackgroundColorByKey(this.footnoteView, footnoteSectionBackgroundColour);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
