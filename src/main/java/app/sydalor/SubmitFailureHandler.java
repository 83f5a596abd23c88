package app.sydalor;

import app.claims.detail.ClaimDetailPredicates;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Error callback for the preference submit launched by PushEnrolmentClickHandler. It logs the
 * exception, then dispatches ClaimDetailPredicates(19) to the view model.
 */
public final class SubmitFailureHandler extends cd.j_2 implements Function2 {
    public Object error;
    public final MarketingPromptViewModel owner;

    public SubmitFailureHandler(MarketingPromptViewModel owner, ad.a_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 completion) {
        SubmitFailureHandler copy = new SubmitFailureHandler(this.owner, completion);
        // The caught exception arrives as the create value and is kept here for invokeSuspend.
        copy.error = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubmitFailureHandler) create((Exception) p1, (ad.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception e = (Exception) this.error;
        Timber.Forest.e(e, "Submitting marketing push preference failed");
        ClaimDetailPredicates predicate = new ClaimDetailPredicates(19);
        this.owner.dispatch(predicate);
        return Unit.INSTANCE;
    }
}
