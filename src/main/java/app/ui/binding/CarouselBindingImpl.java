/*
 * Binds a carousel section made of a root LinearLayout, a RecyclerView and an included
 * section-spacer binding, driven by five variables set through setVariable or the typed setters.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * masks intersect those flags. A component change passes its background key to the list, the root
 * and the spacer and rebinds the list items, while listener, itemOptions, dataSource and visible
 * each reach only part of the views. The included binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.R;

public final class CarouselBindingImpl extends CarouselBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for three binding slots: slot 0, the root, includes feed_section_spacer, whose
        // binding fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"feed_section_spacer"},
            new int[] {2},
            new int[] {R.layout.feed_section_spacer});
    }
    // views
    @NonNull
    public final app.ui.binding.SectionTitleBinding sectionSpacerBinding;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CarouselBindingImpl(@NonNull View root) {
        // mapBindings walks root and fills a three-element array: index 0 is the LinearLayout,
        // index 1 the RecyclerView and index 2 the included spacer binding.
        this(root, mapBindings(null, root, 3, sIncludes, null));
    }
    private CarouselBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view.
        this.recyclerView.setTag(null);
        this.sectionSpacerBinding = (app.ui.binding.SectionTitleBinding) bindings[2];
        // Links the included spacer binding to this binding as its container.
        setContainedBinding(this.sectionSpacerBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which every mask in executeBindings
        // includes, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The spacer binding is invalidated as well, so it also rebinds fully on its next pass.
        sectionSpacerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the spacer binding counts as pending work for the carousel too.
        if (sectionSpacerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 55, 34, 3, 37 and 35 match the ids each setter passes to notifyPropertyChanged. Any
     * other id returns false and sets nothing, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setComponent((au.com.valdevan.domain.model.feed.CarouselComponent) variable);
        }
        else if (3 == variableId) {
            setDataSource((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (37 == variableId) {
            setListener((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (35 == variableId) {
            setItemOptions((me.tatarka.bindingcollectionadapter2.OnItemBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataSource(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter DataSource) {
        this.dataSource = DataSource;
        synchronized(this) {
            // Each setter ORs its own bit, so several changes made before the rebind runs merge
            // into one executeBindings pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable au.com.valdevan.domain.model.feed.CarouselComponent Component) {
        this.component = Component;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setItemOptions(@Nullable me.tatarka.bindingcollectionadapter2.OnItemBind ItemOptions) {
        this.itemOptions = ItemOptions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The spacer binding gets the same lifecycle owner, so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionSpacerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is ever registered (the local field count is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean visible = this.visible;
        au.com.valdevan.domain.model.feed.CarouselComponent component = this.component;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter dataSource = this.dataSource;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration listener = this.listener;
        me.tatarka.bindingcollectionadapter2.OnItemBind itemOptions = this.itemOptions;
        java.lang.String componentBackgroundColor = null;
        java.util.List componentCards = null;

        // Example: after only setComponent (flags 0x2), 0x2 & 0x22 and 0x2 & 0x36 are nonzero, so
        // the background key and cards are read and pushed. 0x2 & 0x28 and 0x2 & 0x21 are zero, so
        // the decoration and the spacer visibility are left as they were.
        long dirtyFlagsOrNot0x21 = dirtyFlags & 0x21L;
        long dirtyFlagsOrNot0x36 = dirtyFlags & 0x36L;
        long dirtyFlagsOrNot0x22 = dirtyFlags & 0x22L;
        long dirtyFlagsOrNot0x28 = dirtyFlags & 0x28L;

        // component is read only when a flag touching its outputs is set; a null component leaves
        // both the background key and the cards null.
        if ((dirtyFlagsOrNot0x36) != 0) {
            if ((dirtyFlagsOrNot0x22) != 0) {
                if (component != null) {
                    // read component.backgroundColor
                    componentBackgroundColor = component.getBackgroundColor();
                }
            }
            // cards is read for any of 0x2, 0x4, 0x10 or 0x20, because bindCarouselItems needs the
            // current list even when only dataSource or itemOptions changed.
            if (component != null) {
                // read component.cards
                componentCards = component.getCards();
            }
        }
        if ((dirtyFlagsOrNot0x28) != 0) {
            // Runs on a listener change (0x8) or on full invalidation; a null listener is passed
            // as is.
            app.ui2.ViewBindingsKt.addDecoration(this.recyclerView, listener);
        }
        if ((dirtyFlagsOrNot0x22) != 0) {
            app.ui2.ViewBindingsKt.setBackgroundColorByKey(this.recyclerView, componentBackgroundColor);
            // The spacer binding's setText receives the same background key that the list and the
            // root get.
            this.sectionSpacerBinding.setText(componentBackgroundColor);
            app.ui2.ViewBindingsKt.setBackgroundColorByKey(this.mboundView0, componentBackgroundColor);
        }
        if ((dirtyFlagsOrNot0x36) != 0) {
            // itemOptions first goes through AlertStateMapper.mapItemOptions, and the last
            // argument is always null.
            app.adapter.text.RecyclerBindingAdapters.bindCarouselItems(this.recyclerView, app.adapter.text.AlertStateMapper.mapItemOptions(itemOptions), componentCards, dataSource, null);
        }
        if ((dirtyFlagsOrNot0x21) != 0) {
            // The boxed visible is passed unchanged, so null can reach setVisible.
            this.sectionSpacerBinding.setVisible(visible);
        }
        // Runs the spacer binding's pending bindings now, after its text and visibility were set
        // above.
        executeBindingsOn(sectionSpacerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): component
        flag 2 (0x4L): dataSource
        flag 3 (0x8L): listener
        flag 4 (0x10L): itemOptions
        flag 5 (0x20L): null
    flag mapping end*/
}
