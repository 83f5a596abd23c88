/*
 * Serves eight small list-item layouts with one class. mLayoutId is fixed at construction and
 * picks which views are mapped and which branch runs in every method. Each layout takes one model
 * object through setVariable and writes one string, or for layout 2 one Alert, into one view.
 * mBoundData and mBoundView are shared slots whose roles swap per layout: one holds the model and
 * the other the target view. Setting a variable sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings acts when either bit (mask 3) is present.
 */
package app.ui.binding;

import app.account.menu.BadgeItem;
import app.benefits.header.DateItem;
import app.claims.detail.ClaimDetailBoldTextItem;
import app.claims.detail.ClaimDetailHeaderItem;
import app.claims.detail.ClaimDetailRegularTextItem;
import app.adapter.text.TextBindingAdapters;
import app.inbox.SearchHeader;
import app.inbox.YearSeparator;
import app.support.AlertViewKt;
import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.AlertComposeView;
import au.com.valdevan.domain.model.Field;
import au.com.valdevan.domain.model.alert.Alert;

import com.google.android.material.textview.MaterialTextView;

public final class DetailFieldBinding extends ViewDataBinding {
    // Selects which of the small single-text layouts this binding serves.
    public int mLayoutId;
    /**
     * Bit 1 means the bound model was replaced and bit 2 means a full invalidation. Every read and
     * write is inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Holds the model or the target view depending on mLayoutId. It holds the model for layouts 0,
     * 2 and 4 and for any id without its own branch in executeBindings, such as 7. It holds the
     * TextView for layouts 1, 3, 5 and 6.
     */
    public Object mBoundData;
    /**
     * The counterpart of mBoundData: it holds the target view where mBoundData is the model, and
     * the model where mBoundData is the view.
     */
    public Object mBoundView;

    /**
     * Constructor for inflated layouts. layoutId decides how many views mapBindings collects and
     * which slot receives the mapped child view.
     */
    public DetailFieldBinding(View root, int layoutId) {
        super(null, root, 0);
        this.mLayoutId = layoutId;
        switch (layoutId) {
            case 2:
                // Two entries: index 0 is the root and index 1 is the view that gets bound. For
                // this layout the AlertComposeView goes into mBoundView.
                Object[] bindings = mapBindings(null, root, 2, null, null);
                this.mBoundView = (AlertComposeView) bindings[1];
                // -1 sets every bit so nothing looks clean before the first pass; invalidateAll
                // below then replaces it with 2.
                this.mDirtyFlags = -1L;
                ((AlertComposeView) this.mBoundView).setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                // After the lookup tags are cleared, setRootTag attaches this binding to the root
                // view.
                setRootTag(root);
                // This requests the first executeBindings. Bit 2 passes the mask-3 test even
                // before any variable is given, so the view is first bound with a null model.
                invalidateAll();
                return;
            case 3:
                Object[] bindings2 = mapBindings(null, root, 2, null, null);
                this.mDirtyFlags = -1L;
                ((LinearLayout) bindings2[0]).setTag(null);
                // For layouts 3 and 5 the TextView sits in mBoundData, which leaves mBoundView for
                // the claim item.
                this.mBoundData = (TextView) bindings2[1];
                ((TextView) this.mBoundData).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            case 4:
                Object[] bindings3 = mapBindings(null, root, 2, null, null);
                this.mBoundView = (TextView) bindings3[1];
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings3[0]).setTag(null);
                ((TextView) this.mBoundView).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            case 5:
                Object[] bindings4 = mapBindings(null, root, 2, null, null);
                this.mDirtyFlags = -1L;
                ((LinearLayout) bindings4[0]).setTag(null);
                this.mBoundData = (TextView) bindings4[1];
                ((TextView) this.mBoundData).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            case 6:
                // Layout 6 maps a single view: the root itself is the TextView, so mapBindings
                // gets a count of 1 and index 0.
                Object[] bindings5 = mapBindings(null, root, 1, null, null);
                this.mDirtyFlags = -1L;
                this.mBoundData = (TextView) bindings5[0];
                ((TextView) this.mBoundData).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            case 7:
                Object[] bindings6 = mapBindings(null, root, 2, null, null);
                this.mBoundView = (MaterialTextView) bindings6[1];
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings6[0]).setTag(null);
                ((MaterialTextView) this.mBoundView).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            default:
                // Any layout id without its own case here, including 0 and 1, maps a LinearLayout
                // root with a TextView child and puts the child in mBoundData.
                Object[] bindings7 = mapBindings(null, root, 2, null, null);
                this.mDirtyFlags = -1L;
                ((LinearLayout) bindings7[0]).setTag(null);
                this.mBoundData = (TextView) bindings7[1];
                ((TextView) this.mBoundData).setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
        }
    }

    /**
     * Secondary constructor: stores the given view in mBoundView and the id in mLayoutId. It maps
     * no views, clears no tags and requests no rebind.
     */
    public DetailFieldBinding(DataBindingComponent component, View root, View frame, int localFieldId) {
        super(component, root, 0);
        this.mLayoutId = localFieldId;
        this.mBoundView = frame;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        long dirtyFlags3;
        long dirtyFlags4;
        long dirtyFlags5;
        long dirtyFlags6;
        long dirtyFlags7;
        long dirtyFlags8;
        // Every branch follows the same steps: snapshot and clear the flags, cast the model slot,
        // read one value when bit 1 or 2 is present, and push that value into the view.
        switch (this.mLayoutId) {
            case 0:
                synchronized (this) {
                    dirtyFlags8 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                BadgeItem item = (BadgeItem) this.mBoundData;
                int count = 0;
                // Mask 3 covers both a new model (1) and invalidateAll (2). A null item leaves
                // count at 0, and that 0 is still passed to setTextResource.
                if ((dirtyFlags8 & 3) != 0) {
                    if (item != null) {
                        count = item.count;
                    }
                }
                if ((dirtyFlags8 & 3) != 0) {
                    ViewBindingsKt.setTextResource((AppCompatTextView) this.mBoundView, count);
                    return;
                }
                return;
            case 1:
                synchronized (this) {
                    dirtyFlags7 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                // Layout 1 reads its DateItem from mBoundView and writes the date into the
                // TextView held in mBoundData.
                DateItem item2 = (DateItem) this.mBoundView;
                String date = null;
                if ((dirtyFlags7 & 3) != 0) {
                    if (item2 != null) {
                        date = item2.getDate();
                    }
                }
                if ((dirtyFlags7 & 3) != 0) {
                    TextBindingAdapters.setText((TextView) this.mBoundData, date);
                    return;
                }
                return;
            case 2:
                synchronized (this) {
                    dirtyFlags6 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                Alert item3 = (Alert) this.mBoundData;
                if ((dirtyFlags6 & 3) != 0) {
                    // A null Alert is handed to bindAlert as is.
                    AlertViewKt.bindAlert((AlertComposeView) this.mBoundView, item3);
                    return;
                }
                return;
            case 3:
                synchronized (this) {
                    dirtyFlags5 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                ClaimDetailBoldTextItem item4 = (ClaimDetailBoldTextItem) this.mBoundView;
                String displayValue = null;
                if ((dirtyFlags5 & 3) != 0) {
                    // A two-step read that tolerates nulls: a missing item or a missing Field
                    // leaves displayValue null, and the TextView is then set with null.
                    Field field = null;
                    if (item4 != null) {
                        field = item4.getField();
                    }
                    if (field != null) {
                        displayValue = field.getDisplayValue();
                    }
                }
                if ((dirtyFlags5 & 3) != 0) {
                    TextBindingAdapters.setText((TextView) this.mBoundData, displayValue);
                    return;
                }
                return;
            case 4:
                synchronized (this) {
                    dirtyFlags4 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                // Layout 4 swaps the slots: the item is in mBoundData and the TextView is in
                // mBoundView.
                ClaimDetailHeaderItem item5 = (ClaimDetailHeaderItem) this.mBoundData;
                String titleText = null;
                if ((dirtyFlags4 & 3) != 0) {
                    if (item5 != null) {
                        titleText = item5.getTitleText();
                    }
                }
                if ((dirtyFlags4 & 3) != 0) {
                    TextBindingAdapters.setText((TextView) this.mBoundView, titleText);
                    return;
                }
                return;
            case 5:
                synchronized (this) {
                    dirtyFlags3 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                ClaimDetailRegularTextItem item6 = (ClaimDetailRegularTextItem) this.mBoundView;
                String displayValue2 = null;
                if ((dirtyFlags3 & 3) != 0) {
                    Field field2 = null;
                    if (item6 != null) {
                        field2 = item6.getField();
                    }
                    if (field2 != null) {
                        displayValue2 = field2.getDisplayValue();
                    }
                }
                if ((dirtyFlags3 & 3) != 0) {
                    TextBindingAdapters.setText((TextView) this.mBoundData, displayValue2);
                    return;
                }
                return;
            case 6:
                synchronized (this) {
                    dirtyFlags2 = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                // The year separator item comes from mBoundView, and the year text goes into the
                // TextView in mBoundData.
                YearSeparator item7 = (YearSeparator) this.mBoundView;
                String year = null;
                if ((dirtyFlags2 & 3) != 0) {
                    if (item7 != null) {
                        year = item7.getYear();
                    }
                }
                if ((dirtyFlags2 & 3) != 0) {
                    TextBindingAdapters.setText((TextView) this.mBoundData, year);
                    return;
                }
                return;
            // Every id without its own case ends up here, including 7, whose constructor branch
            // put the MaterialTextView in mBoundView. This branch reads the model from mBoundData
            // as a SearchHeader.
            default:
                synchronized (this) {
                    dirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                SearchHeader item8 = (SearchHeader) this.mBoundData;
                String title = null;
                if ((dirtyFlags & 3) != 0) {
                    if (item8 != null) {
                        title = item8.getTitle();
                    }
                }
                if ((dirtyFlags & 3) != 0) {
                    TextBindingAdapters.setText((MaterialTextView) this.mBoundView, title);
                    return;
                }
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Every branch gives the same answer: the binding is pending when any flag bit is set. No
        // child bindings are checked.
        switch (this.mLayoutId) {
            case 0:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 1:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 2:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 3:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 4:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 5:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            case 6:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            default:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        switch (this.mLayoutId) {
            case 0:
                synchronized (this) {
                    // This assigns 2 instead of ORing it in, so bit 1 is dropped. Both bits select
                    // the same work in executeBindings, so the next pass is unaffected.
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 5:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 6:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every layout returns false. The constructors pass 0 observable local fields to the
        // superclass, so this binding registers no change callbacks of its own.
        switch (this.mLayoutId) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Each layout accepts exactly one variable id (34, 19, 4 or 32, depending on the layout)
        // and returns false for any other. An object of the wrong type fails the cast with
        // ClassCastException.
        switch (this.mLayoutId) {
            case 0:
                if (34 != variableId) {
                    return false;
                }
                // Storing the model sets bit 1. notifyPropertyChanged then informs listeners for
                // that id, and requestRebind schedules the executeBindings pass that writes the
                // text.
                this.mBoundData = (BadgeItem) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
            case 1:
                if (19 != variableId) {
                    return false;
                }
                // Layout 1 stores its DateItem in mBoundView, which is the slot executeBindings
                // reads for this layout.
                this.mBoundView = (DateItem) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(19);
                requestRebind();
                return true;
            case 2:
                if (4 != variableId) {
                    return false;
                }
                this.mBoundData = (Alert) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(4);
                requestRebind();
                return true;
            case 3:
                if (34 != variableId) {
                    return false;
                }
                this.mBoundView = (ClaimDetailBoldTextItem) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
            case 4:
                if (32 != variableId) {
                    return false;
                }
                this.mBoundData = (ClaimDetailHeaderItem) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(32);
                requestRebind();
                return true;
            case 5:
                if (34 != variableId) {
                    return false;
                }
                this.mBoundView = (ClaimDetailRegularTextItem) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
            case 6:
                if (34 != variableId) {
                    return false;
                }
                this.mBoundView = (YearSeparator) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
            default:
                if (34 != variableId) {
                    return false;
                }
                this.mBoundData = (SearchHeader) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
        }
    }
}
