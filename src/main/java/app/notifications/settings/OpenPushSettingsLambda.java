/*
 * Opens push settings: it records an analytics event for the PUSH_SETTINGS screen, then either
 * opens the config notifications view or sends the view model an ActionHandler event built with 18
 * and a mode. The branch depends on the view model's state flow as it is when the body runs.
 * create builds a fresh instance with the same view model, and invoke runs the body once with
 * Unit.
 */
package app.notifications.settings;

import app.benefits.header.AnalyticsTracker;
import app.refresh.ActionHandler;
import au.com.valdevan.common.AnalyticsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenPushSettingsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthScreenState viewModel;

    public OpenPushSettingsLambda(AuthScreenState authScreenState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = authScreenState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenPushSettingsLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OpenPushSettingsLambda openPushSettingsLambda = (OpenPushSettingsLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openPushSettingsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AuthScreenState viewModel = this.viewModel;
        // getClass() here acts as a null check: a null viewModel throws NullPointerException
        // before any tracking happens.
        viewModel.getClass();
        AnalyticsTracker.trackEvent$default(viewModel.activity, null, AnalyticsScreen.PUSH_SETTINGS, null, null, 13);
        kotlinx.coroutines.flow.MutableStateFlow stateFlowImpl = viewModel.state;
        // Only ConfigNotifications opens the config view; for the other two screen types the mode
        // sent is recomputed by resolveMode from getAllowRecommendations, not copied from the
        // screen type.
        if (((NotificationSettingsState) stateFlowImpl.getValue()).getScreenType() == NotificationSettingMode.ConfigNotifications) {
            viewModel.openConfigNotifications();
        } else {
            NotificationSettingMode resolveMode = viewModel.resolveMode(((NotificationSettingsState) stateFlowImpl.getValue()).getAllowRecommendations());
            viewModel.sendEvent(new ActionHandler(18, resolveMode));
        }
        return Unit.INSTANCE;
    }
}
