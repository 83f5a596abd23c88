package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valdevan.R;

/**
 * Binding of r1_list_base (the digital card payment screen): the view model is held for the screen's
 * code and hands its error copy (cardAnimation) to the error box, which shows only while the view model's
 * isError holds; the error box and the digital card are included bindings and bind with it.
 */
public final class ListBaseBindingImpl extends ListBaseBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(13);

    private boolean mDirty = true;

    static {
        INCLUDES.setIncludes(0, new String[] { "error_layout_md3" }, new int[] { 11 }, new int[] { R.layout.error_layout_md3 });
        INCLUDES.setIncludes(6, new String[] { "digital_card" }, new int[] { 12 }, new int[] { R.layout.digital_card });
    }

    public ListBaseBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, INCLUDES, null));
    }

    private ListBaseBindingImpl(DataBindingComponent component, View root, Object[] v) {
        super(component, root, (ConstraintLayout) v[2], (com.google.android.material.divider.MaterialDivider) v[5],
                (ErrorLayoutMd3Binding) v[11], (ImageView) v[4], (com.google.android.material.card.MaterialCardView) v[6],
                (ConstraintLayout) v[1], (LinearLayout) v[9], (RecyclerView) v[8], (com.skyfishjy.library.RippleBackground) v[7],
                (TextView) v[3], (PriteRixBinding) v[12], (FrameLayout) v[10]);
        setContainedBinding(dialogLayout);
        setContainedBinding(priteRix);
        for (Object view : v) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.base3.PriteRixPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        dialogLayout.setItem(viewModel != null ? viewModel.getCardAnimation() : null);
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0: the view model's isError changed.
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        dialogLayout.invalidateAll();
        priteRix.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || dialogLayout.hasPendingBindings() || priteRix.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        // The error box shows while the card is in error (isError: no valid stored card), not over a card that is ready.
        mDirty = false;
        androidx.lifecycle.LiveData<?> isError = mViewModel != null ? mViewModel.isError() : null;
        updateLiveDataRegistration(0, isError);
        dialogLayout.getRoot().setVisibility(isError != null && Boolean.TRUE.equals(isError.getValue()) ? View.VISIBLE : View.GONE);
        executeBindingsOn(dialogLayout);
        executeBindingsOn(priteRix);
    }
}
