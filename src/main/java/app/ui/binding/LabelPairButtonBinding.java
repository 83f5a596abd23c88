package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

import com.google.android.material.button.MaterialButton;

/**
 * Two labels and a button. The constructor takes both labels before the button, although the
 * fields list the button first.
 */
public abstract class LabelPairButtonBinding extends z_2 {

        public final MaterialButton actionButton;

        public final TextView firstLabel;

        public final TextView secondLabel;

        public LabelPairButtonBinding(g_2 bindingComponent, View view, TextView textView, TextView textView2, MaterialButton materialButton) {
                super(0, view, bindingComponent);
                this.firstLabel = textView;
                this.secondLabel = textView2;
                this.actionButton = materialButton;
        }

    }
