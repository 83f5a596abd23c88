/*
 * A one-argument suspend block tied to a loading sheet. When run, it moves the sheet's view model
 * into the CHECKING_DOCUMENTS state and finishes without suspending. Each invoke builds a fresh
 * copy through create and runs that copy.
 */
package app.claims;

import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClaimSubmissionLoadingCollector extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ClaimSubmissionV2LoadingSheet sheet;

    public ClaimSubmissionLoadingCollector(ClaimSubmissionV2LoadingSheet sheet, Continuation completion) {
        super(1, completion);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClaimSubmissionLoadingCollector(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Runs the new copy's body straight away with Unit as the resumed value. The body never
        // suspends, so the result is always Unit.INSTANCE.
        return ((ClaimSubmissionLoadingCollector) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown here, before the view model state is touched.
        ResultKt.throwOnFailure(result);
        this.sheet.getViewModel().setState(ClaimSubmissionViewModel.SubmissionState.CHECKING_DOCUMENTS);
        return Unit.INSTANCE;
    }
}
