/*
 * Binds a title, an enabled flag and an item decoration to a section made of a container, a list
 * and an included spacer binding. Setters record bits in dirtyFlags and request a rebind;
 * executeBindings applies only the parts whose bits are set and then flushes the spacer. Nothing
 * is observed, so changes arrive only through the setters.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


public final class FeedSectionBinding3 extends RecyclerListBinding  {

    /**
     * Three slots: the container at 0, the list at 1 and the included spacer at 2 under slot 0.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(3);

    static {
        String[] strArr = {"feed_section_spacer"};
        includes.setIncludes(0, strArr, new int[]{2}, new int[]{R.layout.feed_section_spacer});
    }

    /**
     * Bits: 1 is enabled, 2 is title, 4 is decoration and 8 is a full refresh. The constructor's
     * invalidateAll replaces this initial value with 8.
     */
    public long dirtyFlags = -1L;
    public final SectionTitleBinding spacer;
    public final LinearLayout container;

    public FeedSectionBinding3(View view) {
        this(view, mapBindings(null, view, 3, includes, null));
    }

    // Receives the views mapped from the layout before the bound fields are set up.
    private FeedSectionBinding3(View view, Object[] objects) {
        super(null, view, (RecyclerView) objects[1]);
        // Tags used to locate views in the layout are cleared once the views are mapped.
        this.recyclerView.setTag(null);
        this.spacer = (SectionTitleBinding) objects[2];
        if (this.spacer != null) {
            // Registers the spacer as a child binding so its rebinds are driven through this
            // parent.
            setContainedBinding(this.spacer);
        }
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(view);
        // Schedules the first bind with every section marked dirty.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Boolean = this.enabled;
        String str = this.title;
        RecyclerView.ItemDecoration CarouselListener = this.viewModel;
        // Masks 9, 10 and 12 each combine one variable's bit with 8, so a full refresh applies all
        // three.
        long j2 = (9 & j);
        long j3 = (10 & j);
        if ((j & 12) != 0) {

            ViewBindingsKt.addDecoration(recyclerView, CarouselListener);
        }
        if (j3 != 0) {
            // The title drives both the spacer text and the container background colour keyed by
            // that title.
            this.spacer.setText(str);
            ViewBindingsKt.setBackgroundColorByKey(container, str);
        }
        if (j2 != 0) {

            this.spacer.setVisible(Boolean);
        }
        // Runs the spacer's pending bindings after its values are set.
        executeBindingsOn(spacer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.spacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.spacer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.spacer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (55 == i) {
            setEnabled((Boolean) obj);
        } else if (47 == i) {
            setTitle((String) obj);
        } else if (37 != i) {
            z = false;
        } else {
            setViewModel((app.base2.BaseItemDecoration) obj);
        }
        return z;
    }

    @Override
    public final void setViewModel(app.base2.BaseItemDecoration CarouselListener) {
        this.viewModel = CarouselListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean Boolean) {
        this.enabled = Boolean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
