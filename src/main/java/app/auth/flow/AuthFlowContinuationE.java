/*
 * Coroutine continuation for AppUpdateCoordinator.resumeInstallFlow: invokeSuspend keeps the
 * resumed result and re-enters that method with this object.
 */
package app.auth.flow;

public final class AuthFlowContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateCoordinator savedSteps;
    public Object result;
    public int label;
    public final AppUpdateCoordinator steps;

    public AuthFlowContinuationE(AppUpdateCoordinator steps, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the low bits, so a label of 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        return steps.resumeInstallFlow(this);
    }
}
