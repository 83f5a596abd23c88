/*
 * Binds a feed section made of a recycler list, an included section-title binding and a spacer
 * layout. Three setters store the title visibility flag, a text string and a list item decoration.
 * Each setter marks its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings then pushes only the changed values into the views and always runs the title
 * child last. The constructor calls invalidateAll, which also invalidates the title, so the first
 * pass applies every value.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseItemDecoration;

public final class FeedSectionBinding extends ItemListBinding {

    /**
     * Three binding slots: slot 0 is the spacer root, slot 1 is the recycler, and slot 2 is the
     * layout named below, included under slot 0.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    /* flag mapping
        flag 0 (0x1L): titleVisible
        flag 1 (0x2L): adapter
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Must be non-null, because invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it without a check.
     */
    public final SectionTitleBinding sectionTitleBinding;
    public final LinearLayout spacerLayout;

    static {
        String[] layouts = {"feed_section_spacer"};
        sIncludes.setIncludes(0, layouts, new int[] {2}, new int[] {R.layout.feed_section_spacer});
    }

    public FeedSectionBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 3, sIncludes, null));
    }

    private FeedSectionBinding(View rootView, Object[] bindings) {
        super(null, rootView, (RecyclerView) bindings[1]);
        // Clears the mapping tag on the recycler that mapBindings used to find it.
        recyclerView.setTag(null);
        this.sectionTitleBinding = (SectionTitleBinding) bindings[2];
        if (this.sectionTitleBinding != null) {
            setContainedBinding(this.sectionTitleBinding);
        }
        this.spacerLayout = (LinearLayout) bindings[0];
        this.spacerLayout.setTag(null);
        setRootTag(rootView);
        // Replaces the initial -1 flags with 0x8, so the first pass treats every value as changed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.sectionTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids route to setters: 55 goes to setVisible, 47 to setQuery and 37 to setListItem. Any
        // other id returns false and changes nothing.
        if (55 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (47 == variableId) {
            setQuery((String) variable);
        }
        else {
            if (37 != variableId) {
                return false;
            }
            setListItem((BaseItemDecoration) variable);
        }
        return true;
    }

    @Override
    public final void setVisible(Boolean titleVisible) {
        this.mVisible = titleVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    /**
     * The string stored here drives both the title text and the spacer background in
     * executeBindings.
     */
    @Override
    public final void setQuery(String adapter) {
        this.mQuery = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final void setListItem(BaseItemDecoration itemViewModel) {
        this.mListItem = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls during the view updates set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean titleVisible = this.mVisible;
        String adapter = this.mQuery;
        BaseItemDecoration itemViewModel = this.mListItem;

        // 0xc is the item bit (0x4) or the invalidate-all bit (0x8), and addDecoration runs only
        // then. For example, flags 0x2 from setQuery give 0x2 & 0xc = 0, so no decoration is added
        // again.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.addDecoration(this.recyclerView, itemViewModel);
        }
        // 0xa is the text bit (0x2) or the invalidate-all bit (0x8). The same string updates the
        // title text and the spacer background together.
        if ((dirtyFlags & 0xaL) != 0) {
            this.sectionTitleBinding.setText(adapter);
            ViewBindingsKt.setBackgroundColorByKey(this.spacerLayout, adapter);
        }
        // 0x9 is the visibility bit (0x1) or the invalidate-all bit (0x8). The Boolean is passed
        // on as it is, so a null reaches the title binding, whose own pass unboxes it to false.
        if ((dirtyFlags & 0x9L) != 0) {
            this.sectionTitleBinding.setVisible(titleVisible);
        }
        // Runs the child after its values are set, so the text and visibility assigned above are
        // applied in this same pass.
        executeBindingsOn(sectionTitleBinding);
    }
}
