/*
 * Frame for ThemeStyles.stepB; invokeSuspend stores the resumed value, sets the label's sign bit
 * and calls stepB again with this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelStepBContinuation extends ContinuationImpl {

    public int label;
    public final ThemeStyles owner;
    public Object result;

    public ViewModelStepBContinuation(ThemeStyles themeStyles, ContinuationImpl continuation) {
        super(continuation);
        this.owner = themeStyles;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepB(this);
    }
}
