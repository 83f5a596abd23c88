/*
 * Coroutine continuation for AppUpdateCoordinator.checkImmediateUpdate: invokeSuspend keeps the
 * resumed result and re-enters that method with this object.
 */
package app.auth.flow;

public final class AuthFlowContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateCoordinator savedSteps;
    public Object result;
    public int label;
    public final AppUpdateCoordinator steps;

    public AuthFlowContinuationC(AppUpdateCoordinator steps, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the low bits, so a label of 2 becomes
        // 0x80000002.
        label |= Integer.MIN_VALUE;
        return steps.checkImmediateUpdate(this);
    }
}
