/*
 * Abstract binding for a radio item with a title, a subtitle and a radio button. Its static
 * inflate creates the binding for the titled_radio_item layout with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledRadioBinding extends ViewDataBinding {

    public static TitledRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new view is not added to root, which is still used for its
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.titled_radio_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int NONE = 0;

    public final RadioButton radioButton;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public TitledRadioBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, RadioButton radioButton) {
        // The 0 means no observed fields. The two text views arrive title first, then subtitle.
        super(bindingComponent, view, 0);
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.radioButton = radioButton;
    }
}
