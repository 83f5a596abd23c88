/*
 * Abstract binding for the claim_summary_question_item layout, holding a title, a radio group and
 * the group's two option buttons. inflate creates it with the data binding default component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class RadioOptionBinding extends androidx.databinding.ViewDataBinding {
    public static RadioOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.claim_summary_question_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static final int noneValue = 0;
    public final TextView titleView;
    public final RadioGroup optionGroup;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public RadioOptionBinding(androidx.databinding.DataBindingComponent component, View view, TextView titleText, RadioGroup optionGroup, RadioButton optionOne, RadioButton optionTwo) {
        // No observed local fields are reserved.
        super(component, view, 0);
        this.titleView = titleText;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }
}
