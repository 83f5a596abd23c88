/*
 * Binds a list screen to a ContactUsViewModel and an ItemBinding. The model's isLoading, isReady,
 * isError and actions LiveData drive the progress bar's visibility, the RecyclerView's visibility,
 * the included error layout's visibility and the list's items; its tracker is handed to the error
 * layout. Setters and LiveData changes each set a bit in dirtyFlags. executeBindings snapshots and
 * clears that mask, re-registers observers for the LiveData it reads, and applies only the
 * affected views. It then runs the error layout's own bindings. The error binding shares this
 * binding's lifecycle owner, which LiveData observation needs.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.RecyclerBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.contactus.ContactUsViewModel;
import app.ui.ErrorLayoutCopy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

/**
 * Binding for a screen that shows a list in a RecyclerView together with a progress indicator and an included error layout.
 */
public final class ListScreenBinding extends ToolbarScreenBinding {
    public static final IncludedLayouts INCLUDES;
    /**
     * The app bar, toolbar and scroll view ids map to slots 4, 5 and 6.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        // The error layout is included under index 0 and lands in slot 3 of the 7-slot array,
        // which the constructor casts to ErrorLayoutMd3Binding.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"error_layout_md3"}, new int[]{3}, new int[]{R.layout.error_layout_md3});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 4);
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.contact_us_scroll_view, 6);
    }

    public final RecyclerView recyclerView;
    /**
     * Guarded by this object's lock; the bit meanings are listed in executeBindings.
     */
    public long dirtyFlags;

    public ListScreenBinding(@NonNull final View view) {
        // The static helper fills the 7-slot array before the private constructor casts its slots.
        this(view, mapBindings(view));
    }

    private ListScreenBinding(final View view, final Object[] bindings) {
        super(null, view, (ErrorLayoutMd3Binding) bindings[3], (CoordinatorLayout) bindings[0],
                (LinearProgressIndicator) bindings[1], (NestedScrollView) bindings[6], (MaterialToolbar) bindings[5]);
        // All bits stay set until invalidateAll at the end of this constructor replaces them with
        // 0x80.
        this.dirtyFlags = -1L;
        final androidx.databinding.ViewDataBinding errorView = this.errorView;
        if (errorView != null) {
            setContainedBinding(errorView);
        }
        rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(final View view) {
        final Object[] bindings = mapBindings(null, view, 7, INCLUDES, VIEW_IDS);
        // The app bar is only type-checked here; the base class does not keep it
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ItemBinding screenModel = this.screenModel;
        final ContactUsViewModel appBarModel = this.appBarModel;
        List items = null;
        ErrorLayoutCopy tracker = null;
        boolean progressVisible = false;
        boolean recyclerVisible = false;
        boolean errorVisible = false;

        // Bits: 1 isLoading, 2 isReady, 4 isError, 8 actions, 0x20 screen model, 0x40 app bar
        // model, 0x80 full rebind. With 0xE8 the list is rebuilt when actions, either model or a
        // full rebind changes.
        final long actionsDirty = dirtyFlags & 0xE8L;

        // 0xEF is every bit except 0x10, so any LiveData, model or full-rebind change enters this
        // block. All values are read here before any view is touched below.
        if ((dirtyFlags & 0xEFL) != 0x0L) {
            // The tracker is a plain field, so it is re-read only when the app bar model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0xC0L) != 0x0L && appBarModel != null) {
                tracker = appBarModel.tracker;
            }

            androidx.lifecycle.LiveData liveData;
            // 0xC1 is isLoading (1), a model change (0x40) or a full rebind (0x80). For example,
            // when isLoading gets a new value, onFieldChange sets bit 1. With a mask of 1, only
            // this block and the progress bar update below run.
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                if (appBarModel != null) {
                    liveData = appBarModel.isLoading;
                } else {
                    liveData = null;
                }
                // Moves the observer in slot 0 onto the current LiveData, or drops it for null, so
                // a later value change calls onFieldChange with local field 0.
                updateLiveDataRegistration(0, liveData);
                // The progress bar's visibility comes from isLoading.
                progressVisible = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
            }

            if ((dirtyFlags & 0xC2L) != 0x0L) {
                if (appBarModel != null) {
                    liveData = appBarModel.isReady;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // The RecyclerView's visibility comes from isReady.
                recyclerVisible = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
            }

            if ((dirtyFlags & 0xC4L) != 0x0L) {
                if (appBarModel != null) {
                    liveData = appBarModel.isError;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // A null LiveData or a null value leaves errorVisible false.
                errorVisible = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
            }

            if (actionsDirty != 0x0L) {
                if (appBarModel != null) {
                    liveData = appBarModel.actions;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    // items stays null when the model or its actions LiveData is null.
                    items = (List) liveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // Pushed on every model change, including null, which clears the error layout's item.
            this.errorView.setItem(tracker);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            ViewBindingsKt.setVisible(this.errorView.getRoot(), errorVisible);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            ViewBindingsKt.setGroupVisible(this.recyclerView, recyclerVisible);
        }
        if (actionsDirty != 0x0L) {
            // actionsDirty includes the screen-model bit 0x20, so swapping only the ItemBinding
            // also re-submits the current items.
            RecyclerBindingAdapters.setItems(this.recyclerView, screenModel, items, null, null);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            ViewBindingsKt.setVisible(this.progressBar, progressVisible);
        }

        // Runs after setItem so the error layout applies its new item in this pass.
        executeBindingsOn(this.errorView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.errorView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x80, which every mask in executeBindings includes.
            this.dirtyFlags = 128L;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids are the observer slots registered in executeBindings. A value change
        // (field id 0) on slot n sets bit 1 << n, for example slot 3 sets 8. Any other id returns
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only ids 35 and 61 are accepted; any other id returns false without storing anything.
        boolean b = true;
        if (35 == variableId) {
            this.setScreenModel((ItemBinding) value);
        }
        else {
            if (61 != variableId) {
                b = false;
                return b;
            }
            this.setAppBarModel((ContactUsViewModel) value);
        }
        return b;
    }

    @Override
    public final void setScreenModel(@Nullable final ItemBinding screenModel) {
        this.screenModel = screenModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setAppBarModel(@Nullable final ContactUsViewModel appBarModel) {
        this.appBarModel = appBarModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
