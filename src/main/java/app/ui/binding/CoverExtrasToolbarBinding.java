/*
 * Binds the cover-and-extras screen to four LiveData fields of its view model. setModel stores the
 * model and sets a bit. executeBindings re-registers and reads only the LiveData whose bits are
 * dirty, then updates the action button, the progress indicator, the tabs and the toolbar title.
 * When an observed LiveData changes, onFieldChange sets its single bit, so the next pass touches
 * one view. All flag reads and writes hold the instance lock.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class CoverExtrasToolbarBinding extends CoverExtrasBinding2 {
    /**
     * Maps the app bar, collapsing toolbar and pager ids to slots 5 to 7. executeBindings doesn't
     * touch these views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 1 for title, 2 for tabs, 4 for loading, 8 for the action button, 16 for the
     * model and 32 for full invalidation. The field starts at 0 and the constructor requests no
     * rebind, so views stay as inflated until setModel or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.cover_pager, 7);
    }

    public CoverExtrasToolbarBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ExtendedFloatingActionButton actionButton, CoordinatorLayout coordinator, ViewPager2 pager, LinearProgressIndicator progressIndicator, TabLayout tabLayout, MaterialToolbar toolbar) {
        super(bindingComponent, root, appBar, collapsingToolbar, actionButton, coordinator, pager, progressIndicator, tabLayout, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask from 49 to 56, so all four views are refreshed.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only id 61, the model, is accepted; any other id returns false.
        if (61 != variableId) {
            return false;
        }
        setModel((CoverAndExtrasViewModel) object);
        return true;
    }

    @Override // P3.CoverExtrasBinding2
    public final void setModel(CoverAndExtrasViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 16 is in every mask, so a new model re-registers and re-reads all four LiveData
            // fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title, 1 the
        // tabs, 2 loading and 3 the action button. fieldId 0 means the whole value changed; any
        // other fieldId returns false and sets no bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    // Slot 3 is the action button LiveData, and it maps to bit 8.
                    MutableLiveData actionButtonData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                MutableLiveData loadingData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            MutableLiveData tabsData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        MutableLiveData titleData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        boolean tabsVisible;
        boolean loading;
        boolean actionButtonVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CoverAndExtrasViewModel model = this.mModel;
        // Mask 63 covers all six bits; without any of them, every value keeps its default and no
        // view is touched.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                // With no model the LiveData is null, and registering null for slot 0 drops any
                // observer from a previous model.
                MutableLiveData titleData = model != null ? model.toolbarTitle : null;
                updateLiveDataRegistration(0, titleData);
                // A null title is passed on to the toolbar as is.
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 50) != 0) {
                MutableLiveData tabsData = model != null ? model.showTabs : null;
                updateLiveDataRegistration(1, tabsData);
                // safeUnbox maps both a missing LiveData and a null value to false.
                tabsVisible = ViewDataBinding.safeUnbox(tabsData != null ? (Boolean) tabsData.getValue() : null);
            } else {
                tabsVisible = false;
            }
            if ((dirtyFlags & 52) != 0) {
                MutableLiveData loadingData = model != null ? model.loading : null;
                updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 56) != 0) {
                MutableLiveData actionButtonData = model != null ? model.showActionButton : null;
                updateLiveDataRegistration(3, actionButtonData);
                actionButtonVisible = ViewDataBinding.safeUnbox(actionButtonData != null ? (Boolean) actionButtonData.getValue() : null);
            } else {
                actionButtonVisible = false;
            }
        } else {
            title = null;
            tabsVisible = false;
            loading = false;
            actionButtonVisible = false;
        }
        // Each update checks its own mask. For example, if only the title LiveData changes,
        // dirtyFlags is 1; only mask 49 matches, so only the toolbar title is set and the other
        // three views keep their state.
        if ((56 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisible(this.mActionButton, actionButtonVisible);
        }
        if ((52 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisible(this.mProgressIndicator, loading);
        }
        if ((50 & dirtyFlags) != 0) {
            // The tabs use group visibility rather than plain visibility.
            ViewBindingsKt.setGroupVisible(this.mTabLayout, tabsVisible);
        }
        if ((49 & dirtyFlags) != 0) {
            this.mToolbar.setTitle(title);
        }
    }
}
