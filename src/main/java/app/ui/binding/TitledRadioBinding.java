package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * A radio button with title and subtitle views. It has no bindable variables of its own.
 */
public abstract class TitledRadioBinding extends z_2 {

    public static final int NONE = 0;

    public final RadioButton radioButton;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * The text views are passed title first, then subtitle.
     */
    public TitledRadioBinding(g_2 bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, RadioButton radioButton) {
        super(0, view, bindingComponent);
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.radioButton = radioButton;
    }
}
