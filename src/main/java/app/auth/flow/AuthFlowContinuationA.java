/*
 * Coroutine continuation for AppUpdateCoordinator.checkFlexibleUpdate: invokeSuspend keeps the
 * resumed result and re-enters that method with this object.
 */
package app.auth.flow;

public final class AuthFlowContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateCoordinator savedSteps;
    public int label;
    public Object result;
    public final AppUpdateCoordinator steps;
    public int resultFlags;

    public AuthFlowContinuationA(AppUpdateCoordinator steps, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; here
        // resultFlags gets the bit and label is left unchanged.
        this.resultFlags = this.resultFlags | Integer.MIN_VALUE;
        return this.steps.checkFlexibleUpdate(this);
    }
}
