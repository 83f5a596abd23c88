/*
 * Concrete benefits binding that forwards its nine views to BenefitsBindingBase and keeps only a
 * dirty-flag word, because there are no variables to bind. invalidateAll sets the single flag and
 * requests a rebind. executeBindings then clears that flag without touching any view, and
 * hasPendingBindings reports whether the flag is still set. The static table pairs ten layout ids
 * with slot numbers 1 to 10.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.R;

public final class BenefitsBindingImpl extends BenefitsBindingBase {

    /**
     * Keyed by view id, valued by slot index; only the static initializer below writes to it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remainingTitle, 1);
        sViewsWithIds.put(R.id.remainingProgress, 2);
        sViewsWithIds.put(R.id.remainingSubtitle, 3);
        sViewsWithIds.put(R.id.secondaryGroup, 4);
        sViewsWithIds.put(R.id.benefitsSpacer, 5);
        sViewsWithIds.put(R.id.secondaryTitle, 6);
        sViewsWithIds.put(R.id.secondarySubtitle, 7);
        sViewsWithIds.put(R.id.btnIcon, 8);
        sViewsWithIds.put(R.id.btnText, 9);
        sViewsWithIds.put(R.id.btnArrow, 10);
    }

    /**
     * The constructor does not call invalidateAll, so mDirtyFlags stays 0 and hasPendingBindings
     * returns false until invalidateAll runs.
     */
    public BenefitsBindingImpl(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.Group benefitsGroup
        , android.widget.TextView benefitsTitle
        , androidx.constraintlayout.widget.Group secondaryGroup
        , au.com.valdevan.common.widget.RemainingBenefitsBar remainingBar
        , android.widget.ImageView benefitsIcon
        , android.widget.TextView benefitsLabel
        , android.widget.TextView benefitsValue
        , android.widget.TextView benefitsFooter
        , au.com.valdevan.common.widget.RemainingBenefitsBar summaryBar
        ) {
        super(bindingComponent, root
            , benefitsGroup
            , benefitsTitle
            , secondaryGroup
            , remainingBar
            , benefitsIcon
            , benefitsLabel
            , benefitsValue
            , benefitsFooter
            , summaryBar
            );
    }

    @Override
    public void invalidateAll() {
        // Locking on this orders the write against the read-and-clear in executeBindings and the
        // check in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and returns true without storing the value, since this binding has
     * no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind here: there is no view state to push, so pending
        // work ends as soon as this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
