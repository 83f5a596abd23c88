/*
 * Coroutine continuation for AppUpdateCoordinator.evaluateImmediateUpdate: invokeSuspend keeps the
 * resumed result and re-enters that method with this object.
 */
package app.auth.flow;

public final class AuthFlowContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateCoordinator savedSteps;
    public int label;
    public Object result;
    public final AppUpdateCoordinator steps;
    public int resultFlags;

    public AuthFlowContinuationD(AppUpdateCoordinator steps, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, and it goes on resultFlags rather than label, so label keeps
        // whatever value it already had.
        resultFlags |= Integer.MIN_VALUE;
        return steps.evaluateImmediateUpdate(this);
    }
}
