/*
 * Runs as a coroutine body: it sets the view model's load state to LOADING, awaits the repository
 * fetch, stores the response, then sets READY or ERROR depending on whether that response was
 * null. The label field carries the resume point across the suspension, so a resumed call goes
 * straight to handling the fetch result.
 */
package au.com.valdevan.features.claims.history;

import app.benefits.header.LoadState;
import au.com.valdevan.domain.model.ClaimsHistoryResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The claims history load (ClaimsHistoryViewModel's init and the error layout's retry): LOADING,
 * then the repository's history (ClaimsRepository.fetchClaimsHistory) goes to historyResponse;
 * READY when there is one, ERROR when the fetch gave none.
 */
public final class LoadClaimsHistory extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClaimsHistoryViewModel viewModel;

    /**
     * 0 before the first run and 1 once the fetch has started; any other value makes invokeSuspend
     * throw.
     */
    public int label;

    public LoadClaimsHistory(ClaimsHistoryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadClaimsHistory(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadClaimsHistory) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.viewModel.getLoadState().setValue(LoadState.LOADING);
                // Set before the call so that, if the fetch suspends, resumption enters case 1
                // with the result instead of setting LOADING again.
                this.label = 1;
                obj = this.viewModel.getClaimsRepo().fetchClaimsHistory(this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed fetch rethrows here and skips the updates below, so the load state is
                // left at LOADING.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ClaimsHistoryResponse response = (ClaimsHistoryResponse) obj;
        this.viewModel.getHistoryResponse().setValue(response);
        this.viewModel.getLoadState().setValue(response != null ? LoadState.READY : LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
