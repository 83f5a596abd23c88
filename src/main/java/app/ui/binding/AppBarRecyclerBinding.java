/*
 * Keeps a toolbar title and a RecyclerView in sync with a SectionContentViewModel and a
 * BindingRecyclerViewAdapter. setFeed and setToolbarState store their value, set a bit and request
 * a rebind. executeBindings then reads two LiveData values from the model and registers them as
 * observed slots 0 and 1, so that once a lifecycle owner is set, later changes arrive through
 * onFieldChange and schedule another pass. Only the parts whose bits are set are touched: the
 * title from slot 0, and the list, with its mapper, diff kind and adapter, from slot 1.
 */
package app.ui.binding;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import app.claims.ClaimSectionDiffCallback;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import app.sectioncontent.SectionContentViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

/**
 * Binds a SectionContentViewModel and a BindingRecyclerViewAdapter to the toolbar title and the list. Dirty
 * bits: 1 title data changed, 2 item data changed, 4 feed, 8 model, 16 full invalidation.
 */
public final class AppBarRecyclerBinding
extends ToolbarListBinding {
    /**
     * Only the app bar is mapped by id, to slot 3.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until a setter, a LiveData change or invalidateAll sets a
     * bit.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.app_bar, 3);
    }

    public AppBarRecyclerBinding(DataBindingComponent component, View view, AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(component, view, appBarLayout, recyclerView, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindingRecyclerViewAdapter feed = this.feedModel;
        SectionContentViewModel model = this.pageModel;
        // list, feed, model or everything invalidated
        long listDirty = 0x1eL & dirtyFlags;
        // Always null; it is the fallback for items when the model gives no items LiveData.
        List list = null;
        OnItemBindClass emptyState = null;
        String title;
        ClaimSectionDiffCallback diffCallback;
        List items;
        // 0x1f covers all five bits, so this block runs whenever anything changed, and the inner
        // masks pick the title part and the list part.
        if ((0x1fL & dirtyFlags) != 0L) {
            // title, model or everything invalidated
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData titleData;
                if (model != null) {
                    titleData = model.getSectionItems();
                } else {
                    titleData = null;
                }
                // Registering slot 0 makes the binding observe this LiveData; with a null model
                // the previous registration is dropped.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if (listDirty != 0L) {
                MutableLiveData itemsData;
                // The item mapper, the diff callback and the item LiveData all come from the same
                // model, so a model swap refreshes them together.
                if (model != null) {
                    emptyState = model.getItemMapper();
                    diffCallback = model.getSectionLoader();
                    itemsData = model.getNavigationEvents();
                } else {
                    itemsData = null;
                    emptyState = null;
                    diffCallback = null;
                }
                // Observing slot 1 is what turns later list updates into bit 2.
                this.updateLiveDataRegistration(1, itemsData);
                items = itemsData != null ? (List) itemsData.getValue() : list;
            } else {
                items = null;
                diffCallback = null;
            }
        } else {
            items = null;
            title = null;
            diffCallback = null;
        }
        // Example: if only setFeed was called, flags are 4. 4 & 0x1e is nonzero, so the list is
        // rebound with the new adapter and the model's current items, while 4 & 0x19 is 0 and the
        // toolbar title is left alone.
        if (listDirty != 0L) {
            // The mapper and the diff callback are null here when the model is null; both are
            // converted before bindItems receives them.
            RecyclerBindingAdapters.bindItems(this.recyclerView, AlertStateMapper.mapToState(emptyState), items, feed, RecyclerBindingAdapters.resolveKind(diffCallback));
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // LiveData slot 0 (the title) sets bit 1 and slot 1 (the items) sets bit 2; returning true
        // makes data binding schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 3 and 61 are the only variables this binding accepts.
        if (3 == variableId) {
            this.setFeed((BindingRecyclerViewAdapter)value);
            return true;
        }
        if (61 == variableId) {
            this.setToolbarState((SectionContentViewModel)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setFeed(BindingRecyclerViewAdapter state) {
        this.feedModel = state;
        synchronized (this) {
            // Bit 4 falls only in the list mask 0x1e, so a new adapter never touches the title.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setToolbarState(SectionContentViewModel sectionContentViewModel) {
        this.pageModel = sectionContentViewModel;
        synchronized (this) {
            // Bit 8 falls in both masks, so a new model refreshes the title and the list and
            // re-registers both LiveData slots.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
