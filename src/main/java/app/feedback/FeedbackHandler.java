/*
 * Suspend lambda of arity two that receives a FeedbackResult as its first argument and acts on the
 * UsabillaInternal it was built with. invoke copies the lambda through create, which stores the
 * result on the copy, then runs that copy with Unit, so each call works on its own result.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import app.campaign.model.CampaignType;
import app.feedback.model.FeedbackResult;
import app.util2.CompatAdapter;

import com.usabilla.sdk.ixrarex.UsabillaInternal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that processes a {@link FeedbackResult}.
 *
 * Clears {@code q} when the result belongs to a passive-feedback campaign,
 * then passes the current value from {@code b()} to {@code UsabillaInternal.a}.
 */
public final class FeedbackHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The feedback result passed to this lambda. */
    public Object feedbackResult;
    public final UsabillaInternal usabilla;

    public FeedbackHandler(UsabillaInternal usabilla,
                           Continuation continuation) {
        super(2, continuation);
        this.usabilla = usabilla;
    }

    @Override
    public final Continuation create(Object feedbackResult,
                                     Continuation continuation) {
        FeedbackHandler handler = new FeedbackHandler(usabilla, continuation);
        // The result has to be on the new instance before invokeSuspend runs, because
        // invokeSuspend reads it from this field.
        handler.feedbackResult = feedbackResult;
        return handler;
    }

    @Override
    public final Object invoke(Object feedback,
                               Object continuation) {
        // The cast needs a FeedbackResult as the first argument; any other type throws
        // ClassCastException.
        return ((FeedbackHandler) create((FeedbackResult) feedback, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here, before q is touched.
        ResultKt.throwOnFailure(result);
        FeedbackResult fb = (FeedbackResult) this.feedbackResult;
        CampaignType campaignType = fb.campaignType;
        UsabillaInternal usabilla = this.usabilla;
        // Only passive-feedback results reset q; other campaign types leave it as it is, yet the
        // call below runs for every result.
        if (campaignType == CampaignType.PASSIVE_FEEDBACK) {
            usabilla.q = null;
        }
        CompatAdapter adapter = UsabillaInternal.u;
        UsabillaInternal.a(
                usabilla,
                usabilla.b().value
        );
        return Unit.INSTANCE;
    }
}
