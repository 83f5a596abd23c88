/*
 * Abstract binding for two labels and an action button, with no variables; a concrete subclass
 * supplies the pass that fills them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LabelPairButtonBinding extends ViewDataBinding {

        public final MaterialButton actionButton;

        public final TextView firstLabel;

        public final TextView secondLabel;

        public LabelPairButtonBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, MaterialButton materialButton) {
                // The 0 means no observable fields. Views arrive as the first label, then the
                // second label, then the button.
                super(bindingComponent, view, 0);
                this.firstLabel = textView;
                this.secondLabel = textView2;
                this.actionButton = materialButton;
        }

    }
