package app.notifications.settings;

import app.benefits.header.AnalyticsTracker;
import app.refresh.ActionHandler;
import au.com.valdevan.common.AnalyticsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenPushSettingsLambda extends cd.j_2 implements Function2 {
    public final AuthScreenState viewModel;

    public OpenPushSettingsLambda(AuthScreenState authScreenState, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = authScreenState;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        return new OpenPushSettingsLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object g(Object obj, Object obj2) {
        OpenPushSettingsLambda openPushSettingsLambda = (OpenPushSettingsLambda) create((Fe.C_2) obj, (ad.a_2) obj2);
        Unit unit = Unit.a;
        openPushSettingsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AuthScreenState viewModel = this.viewModel;
        viewModel.getClass();
        // The screen view is tracked before branching, so it is recorded whatever the mode is.
        AnalyticsTracker.trackEvent$default(viewModel.activity, null, AnalyticsScreen.PUSH_SETTINGS, null, null, 13);
        Ie.p0_2 stateFlowImpl = viewModel.state;
        // The config screen is opened directly. Every other screen type sends an action carrying
        // the mode resolved from allowRecommendations.
        if (((NotificationSettingsState) stateFlowImpl.getValue()).screenType == NotificationSettingMode.ConfigNotifications) {
            viewModel.openConfigNotifications();
        } else {
            NotificationSettingMode resolveMode = viewModel.resolveMode(((NotificationSettingsState) stateFlowImpl.getValue()).allowRecommendations);
            viewModel.sendEvent(new ActionHandler(18, resolveMode));
        }
        return Unit.a;
    }
}
