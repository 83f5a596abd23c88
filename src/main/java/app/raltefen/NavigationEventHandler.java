package app.raltefen;

import kotlin.ResultKt;

import Fe.C_2;

import app.account.menu.HomeNavigator;
import app.image.ContextExtensionsKt;
import app.ui.cards2.StateMapper;
import app.ui2.QueryOptionsFactory;

import androidx.fragment.app.FragmentActivity;

import d0.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationEventHandler extends cd.j_2 implements Function2 {
    public final FragmentActivity $activity;
    public final HomeNavigator $navigator;
    public final Z_2 $uiState;
    public final RalteFenViewModel $viewModel;

    public NavigationEventHandler(Z_2 uiState, FragmentActivity fragmentActivity, HomeNavigator homeNavigator, RalteFenViewModel ralteFenViewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$activity = fragmentActivity;
        this.$navigator = homeNavigator;
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        // Each launch gets a fresh instance that carries the same state, activity, navigator and
        // view model.
        return new NavigationEventHandler(this.$uiState, this.$activity, this.$navigator, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigationEventHandler) create((C_2) obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        QueryOptionsFactory queryOptionsFactory = ((TaxStatementState) this.$uiState.getValue()).event;
        // With no pending event nothing happens, and the state is left as it is.
        if (queryOptionsFactory != null) {
            if (queryOptionsFactory instanceof OpenUrl) {
                // A URL event opens its address as a PDF through the activity.
                ContextExtensionsKt.openPdf(this.$activity, ((OpenUrl) queryOptionsFactory).url);
            } else {
                if (!(queryOptionsFactory instanceof NavigateToContactUs)) {
                    // Any event type other than these two throws, so a new event type must be
                    // added to this chain.
                    throw new Xc.p_2(0);
                }
                this.$navigator.trackScreen(((NavigateToContactUs) queryOptionsFactory).originScreenName);
            }
            // The event has been handled, so it is cleared from the state
            this.$viewModel.update(new StateMapper(4));
        }
        return Unit.INSTANCE;
    }
}
