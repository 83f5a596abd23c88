/*
 * Consumes the pending event in ProductInfoState. If the event is ScrollToTop, it launches
 * ProductInfoScrollCoroutine on the captured scope with the list state. It then sends
 * StateMapper(15) to the view model. create copies all four captured values into a new instance
 * per run. Because the scroll runs in its own launched coroutine, this body returns Unit without
 * waiting for it.
 */
package app.productinfo;

import app.ui2.CoroutineLauncher;

import app.editmember.StateMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToTopCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final androidx.compose.runtime.MutableState state;
    public final ProductInfoViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final H.C_2 listState;

    public ScrollToTopCollector(ProductInfoViewModel productInfoViewModel, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope appScope, H.C_2 listState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = productInfoViewModel;
        this.state = mutableState;
        this.scope = appScope;
        this.listState = listState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineScope appScope = this.scope;
        androidx.compose.runtime.MutableState mutableState = this.state;
        return new ScrollToTopCollector(this.viewModel, mutableState, appScope, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollToTopCollector scrollToTopCollector = (ScrollToTopCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return scrollToTopCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ProductInfoEvent productInfoEvent = ((ProductInfoState) this.state.getValue()).event;
        // A null event skips the scroll but still reaches the state update below.
        if (productInfoEvent != null) {
            if (productInfoEvent == ProductInfoEvent.ScrollToTop) {
                CoroutineLauncher.launch(this.scope, null, null, new ProductInfoScrollCoroutine(this.listState, null), 3);
            } else {
                // Throws for a non-null event other than ScrollToTop, which also skips the state
                // update.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // Runs once the launch is queued, not after the scroll finishes, and also when the event
        // was null.
        this.viewModel.updateState(new StateMapper(15));
        return Unit.INSTANCE;
    }
}
