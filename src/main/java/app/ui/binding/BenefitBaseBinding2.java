/*
 * Abstract binding base that holds one included BenefitsBarBaseBinding, stored as viewModel, and
 * reserves a single local observable slot for it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BenefitBaseBinding2 extends ViewDataBinding {

    public static final int layoutId;
    public final BenefitsBarBaseBinding viewModel;

    static {
        layoutId = 0;
    }

    public BenefitBaseBinding2(final DataBindingComponent component, final View root, BenefitsBarBaseBinding viewModel) {
        // InactiveBenefitBinding uses slot 0 of this one-slot table for the included binding.
        super(component, root, 1);
        this.viewModel = viewModel;
    }
}
