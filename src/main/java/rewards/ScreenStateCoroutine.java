/*
 * Coroutine body that acts once on the pending event in the rewards screen state and then
 * dispatches reducer 2 to the rewards view model. The event is read from the MutableState given at
 * construction. create copies all four captured values into a fresh instance, and invoke resumes
 * that copy with Unit. Each of three known events leads either to account navigation or to a
 * reducer dispatched to AppHopsViewModel.
 */
package rewards;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.hops2.CardTransformFunction;
import app.hops2.AppHopsViewModel;

import app.feed.ui.MainScreenNavigationHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.w_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.payments2.StateReducer;

import exceptions.WhenBranchException;

public final class ScreenStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardsAnalyticsViewModel viewModel;
    public final MutableState state;
    public final MainScreenNavigationHandler navigationHandler;
    public final AppHopsViewModel appHopsViewModel;

    public ScreenStateCoroutine(RewardsAnalyticsViewModel rewardsAnalyticsViewModel, MutableState mutableState, MainScreenNavigationHandler mainScreenNavigationHandler, AppHopsViewModel appHopsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rewardsAnalyticsViewModel;
        this.state = mutableState;
        this.navigationHandler = mainScreenNavigationHandler;
        this.appHopsViewModel = appHopsViewModel;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenStateCoroutine(this.viewModel, this.state, this.navigationHandler, this.appHopsViewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ScreenStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null event skips straight to the final dispatch.
        RewardsEvent event = ((RewardState) this.state.getValue()).event;
        if (event != null) {
            if (event.equals(ContactParcel.INSTANCE)) {
                MainScreenNavigationHandler.startAccountActivity(this.navigationHandler, null, false, 3);
            } else if (event.equals(DateRangeValidatorCreator.INSTANCE)) {
                this.appHopsViewModel.dispatch(new CardTransformFunction(2));
            } else if (event.equals(AdditionalDocumentState2.INSTANCE)) {
                this.appHopsViewModel.dispatch(new StateReducer(24));
            } else {
                // Any other event type throws here, before reducer 2 is dispatched.
                throw new WhenBranchException(0);
            }
        }
        // Runs after any handled event and also when event is null.
        this.viewModel.dispatch(new w_2(2));
        return Unit.INSTANCE;
    }
}
