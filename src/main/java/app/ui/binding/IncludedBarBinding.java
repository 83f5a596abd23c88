package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

/**
 * Binding of the included operation_result_container bar, fed with screen content, button data
 * and the loading flag by the screens that include it (AuthScreenBinding). AnchoredButtonsScreenBinding,
 * that container's binding, implements the setters.
 */
public abstract class IncludedBarBinding extends ViewDataBinding {

    public IncludedBarBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setContentData(ScreenContentData content);

    public abstract void setButtonData(AnchoredButtonData button);

    public abstract void setLoading(Boolean loading);
}
