/*
 * Passes each RadioGroup selection change to the target's onQuestionAnswered callback as a
 * Boolean: true when the checked id is R.id.yes, and false for any other id, including -1 when the
 * selection is cleared.
 */
package app.ui4;

import android.widget.RadioGroup;

import au.com.valdevan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadioYesListener implements RadioGroup.OnCheckedChangeListener {
    public final QuestionViewHolder target;

    public RadioYesListener(QuestionViewHolder target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The callback is read from the holder on every change, so replacing it on the holder
        // takes effect for the next selection.
        Function1 callback = this.target.onQuestionAnswered;
        Boolean isYes = checkedId == R.id.yes;
        callback.invoke(isYes);
    }
}
