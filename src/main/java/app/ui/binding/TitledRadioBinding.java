package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A radio button with title and subtitle views. It has no bindable variables of its own.
 */
public abstract class TitledRadioBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final RadioButton radioButton;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * The text views are passed title first, then subtitle.
     */
    public TitledRadioBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, RadioButton radioButton) {
        super(bindingComponent, view, 0);
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.radioButton = radioButton;
    }
}
