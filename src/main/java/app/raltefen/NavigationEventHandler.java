/*
 * A coroutine block that consumes the pending event in the TaxStatementState held by a Compose
 * MutableState. An OpenUrl event opens its URL as a PDF in the activity, a NavigateToContactUs
 * event passes its origin screen name to HomeNavigator.trackScreen, and any other event type
 * throws. After either branch the view model is updated with StateMapper selector 4, and when no
 * event is pending the block does nothing.
 */
package app.raltefen;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.account.menu.HomeNavigator;
import app.image.ContextExtensionsKt;
import app.ui.cards2.StateMapper;
import app.ui2.QueryOptionsFactory;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public final HomeNavigator $navigator;
    public final MutableState $uiState;
    public final RalteFenViewModel $viewModel;

    public NavigationEventHandler(MutableState uiState, FragmentActivity fragmentActivity, HomeNavigator homeNavigator, RalteFenViewModel ralteFenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$activity = fragmentActivity;
        this.$navigator = homeNavigator;
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NavigationEventHandler(this.$uiState, this.$activity, this.$navigator, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; create ignores it and copies the captured
        // fields into a new instance.
        return ((NavigationEventHandler) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the state when the block runs, not when it was launched, so it acts on the latest
        // event.
        QueryOptionsFactory queryOptionsFactory = ((TaxStatementState) this.$uiState.getValue()).getEvent();
        if (queryOptionsFactory != null) {
            if (queryOptionsFactory instanceof OpenUrl) {
                ContextExtensionsKt.openPdf(this.$activity, ((OpenUrl) queryOptionsFactory).getUrl());
            } else {
                // Only the two handled event types are expected; any other subtype ends in
                // NoWhenBranchMatchedException instead of being dropped.
                if (!(queryOptionsFactory instanceof NavigateToContactUs)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                this.$navigator.trackScreen(((NavigateToContactUs) queryOptionsFactory).getOriginScreenName());
            }
            // The event has been handled, so it is cleared from the state
            this.$viewModel.update((kotlin.jvm.functions.Function1) new StateMapper(4));
        }
        return Unit.INSTANCE;
    }
}
