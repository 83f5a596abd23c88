/*
 * Binding for a benefits bar layout that holds three progress bars with their labels and values,
 * grouped into primary, secondary and footer rows. It declares no variables and no observable
 * fields. Its binding pass only clears the dirty state, so every view passed in keeps whatever
 * content the caller or the layout gives it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class BenefitsBarBinding3 extends BenefitsBarBinding2 {

    /**
     * Id-to-slot table for the bar's views, filled once when the class loads; slots run from 1 to
     * 14, and this class does not read the table itself.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_secondary_value, 1);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsPrimaryLabel, 2);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsPrimaryCategoryText, 3);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_secondary_progress_bar, 4);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_secondary_row, 5);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsPrimaryValue, 6);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_secondary_label, 7);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_secondary_label_category, 8);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.primaryRowGroup, 9);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.primaryRowGroupSpacer, 10);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsFooterFlexedLabel, 11);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsFooterFlexedValue, 12);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefitsFooterFlexedProgressBar, 13);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.benefits_footer_row, 14);
    }

    public BenefitsBarBinding3(DataBindingComponent bindingComponent, View root, RemainingBenefitsBar benefitsBar,
            TextView textView, TextView textView2, RemainingBenefitsBar benefitsBar2, ImageView imageView,
            TextView textView3, TextView textView4, LinearLayout linearLayout, TextView textView5,
            TextView textView6, RemainingBenefitsBar benefitsBar3, LinearLayout linearLayout2) {
        // Hands the views straight to the parent; unlike the other constructors here, it neither
        // clears view tags nor calls invalidateAll.
        super(bindingComponent, root, benefitsBar, textView, textView2, benefitsBar2, imageView, textView3,
            textView4, linearLayout, textView5, textView6, benefitsBar3, linearLayout2);
    }

    /**
     * Bit 0x1 is the only flag in use; requestRebind schedules executeBindings, which clears it
     * again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while some bit is set, which holds from invalidateAll until the
     * next binding pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values are bound; the pass only resets the flags under the lock, so hasPendingBindings
     * turns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
