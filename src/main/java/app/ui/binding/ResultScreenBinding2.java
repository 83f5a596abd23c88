/*
 * Abstract binding for the full_screen_success layout. It holds the root frame, two included
 * bindings, and the ResultScreenData and SuccessScreenData values set through the abstract
 * setters. inflate creates it through the data-binding framework with the default component.
 * getSuccess returns the successData field, which stays null until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import au.com.valdevan.features.common.ResultScreenData;
import au.com.valdevan.features.common.SuccessScreenData;

public abstract class ResultScreenBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final FrameLayout rootLayout;
    public final AnchoredButtonsScreenBinding headerBinding;
    public final SuccessScreenBinding footerBinding;

    public ResultScreenData resultData;
    public SuccessScreenData successData;

    public ResultScreenBinding2(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final FrameLayout rootLayout, final AnchoredButtonsScreenBinding headerBinding, final SuccessScreenBinding footerBinding) {
        // Reserves two slots for observed local fields.
        super(component, view, 2);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setResult(@Nullable ResultScreenData p0);

    public abstract void setSuccess(@Nullable SuccessScreenData p0);

    @Nullable
    public SuccessScreenData getSuccess() {
        return successData;
    }

    public static ResultScreenBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The framework picks the binding class for the layout id; with attachToRoot false, root
        // only supplies layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.full_screen_success, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
