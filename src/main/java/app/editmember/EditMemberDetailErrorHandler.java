/*
 * Runs as a coroutine body that receives a failure exception, logs it and pushes one of two
 * actions into ContactDetailsViewModel, chosen by whether the exception is an UnknownError. create
 * builds a fresh instance holding the exception, and invoke starts it at once with Unit, so the
 * body has no suspension point.
 */
package app.editmember;

import kotlin.ResultKt;
import app.dispatch.BundleArgs;
import app.endpoint.UnknownError;
import app.ui.callbacks.ErrorStateMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs a failed member detail update and emits the matching event to the view model.
 */
public final class EditMemberDetailErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object exception;

    public final ContactDetailsViewModel viewModel;

    public EditMemberDetailErrorHandler(ContactDetailsViewModel contactDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = contactDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditMemberDetailErrorHandler editMemberDetailErrorHandler = new EditMemberDetailErrorHandler(this.viewModel, continuation);
        editMemberDetailErrorHandler.exception = obj;
        return editMemberDetailErrorHandler;
    }

    @Override
    public final Object invoke(Object exc, Object continuation) {
        // The first argument must be an Exception, or the cast throws ClassCastException before
        // anything is logged.
        return ((EditMemberDetailErrorHandler) create((Exception) exc, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resume value is a failed Result; the Unit passed by invoke passes
        // straight through.
        ResultKt.throwOnFailure(obj);
        Exception exc2 = (Exception) this.exception;
        Timber.Forest errorLogger = Timber.Forest;
        // Timber applies this tag to the next log call only, so it has to stay directly before
        // e().
        errorLogger.tag("EditMemberDetailViewModel");
        errorLogger.e(exc2, BundleArgs.concat("Error updating member details with message: ", exc2.getMessage()), new Object[0]);
        boolean isUnknownError = exc2 instanceof UnknownError;
        ContactDetailsViewModel contactDetailsViewModel = this.viewModel;
        // UnknownError sends an ErrorStateMapper built from the exception and 1; any other
        // exception sends EditAddressResultHandler for this view model with 1, and that exception
        // is only logged.
        if (isUnknownError) {
            contactDetailsViewModel.sendAction(new ErrorStateMapper(exc2, 1));
        } else {
            contactDetailsViewModel.sendAction(new EditAddressResultHandler(contactDetailsViewModel, 1));
        }
        return Unit.INSTANCE;
    }
}
