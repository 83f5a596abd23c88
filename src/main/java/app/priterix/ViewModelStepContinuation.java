/*
 * Keeps the paused state of ThemeStyles.stepA; on resume it records the value, flags the label as
 * resuming and re-enters stepA with itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelStepContinuation extends ContinuationImpl {

    public int label;
    public final ThemeStyles owner;
    public Object result;

    public ViewModelStepContinuation(ThemeStyles themeStyles, ContinuationImpl continuation) {
        super(continuation);
        this.owner = themeStyles;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepA(this);
    }
}
