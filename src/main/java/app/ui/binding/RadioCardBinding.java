/*
 * Binding for a question card with two radio options that binds no variable. The constructor maps
 * 7 views and calls invalidateAll, and the pass that follows sets the option labels from two fixed
 * strings.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class RadioCardBinding extends RadioOptionBinding {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 6, while slots 0 to 2 hold the card root and the two
        // radio buttons.
        sViewsWithIds.put(R.id.claim_question_text, 3);
        sViewsWithIds.put(2131362260, 4);
        sViewsWithIds.put(R.id.claim_question_options, 5);
        sViewsWithIds.put(R.id.item_card_divider, 6);
    }

    public RadioCardBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private RadioCardBinding(View view, Object[] bindings) {
        // Slot 2 becomes optionOne and slot 1 becomes optionTwo, following the argument order of
        // RadioOptionBinding's constructor. The title and the option group come from id slots 3
        // and 5.
        super(null, view, (TextView) bindings[3], (RadioGroup) bindings[5], (RadioButton) bindings[2], (RadioButton) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        optionOne.setTag(null);
        optionTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, including the constructor's call.
        long changed = dirtyFlags & 1L;
        int optionTwoText;
        int optionOneText;
        if (changed != 0L) {
            // optionOne is labelled with the "no" string and optionTwo with the "yes" string.
            optionTwoText = R.string.gst_update_option_yes;
            optionOneText = R.string.gst_update_option_no;
        } else {
            optionTwoText = 0;
            optionOneText = 0;
        }

        if (changed != 0L) {
            ViewBindingsKt.setTextResource(optionOne, optionOneText);
            ViewBindingsKt.setTextResource(optionTwo, optionTwoText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id counts as handled, and none is stored.
        return true;
    }
}
