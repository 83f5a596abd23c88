/*
 * Handles the one-off event held in the notification settings state. A failed submit shows a
 * notice dialog, a marketing opt-in shows the prompt through GlobalNavigationHandler, a
 * communication preference edit opens its URL in the browser, and OpenNotificationSettings opens
 * notification settings through the same handler. After each handled event, the view model is sent
 * a ClaimDetailPredicates event built with 13. create copies every captured field into a new
 * instance, and invoke runs the body once with Unit, so nothing suspends.
 */
package app.notifications.settings;

import app.benefits.header.NavigationHandler;
import app.claims.detail.ClaimDetailPredicates;
import app.dialog.DialogManager;
import app.ui.ProviderFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.BaseInsetsActivity;
import app.navigation4.GlobalNavigationHandler;

public final class SettingsEffectHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInsetsActivity context;
    public final GlobalNavigationHandler eventSender;
    public final androidx.compose.runtime.State preferenceFlow;
    public final NavigationHandler navigator;
    public final NotificationSettingsViewModel viewModel;

    public SettingsEffectHandler(androidx.compose.runtime.State preferenceFlow, BaseInsetsActivity context, GlobalNavigationHandler eventSender, NavigationHandler navigator, NotificationSettingsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.preferenceFlow = preferenceFlow;
        this.context = context;
        this.eventSender = eventSender;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsEffectHandler(this.preferenceFlow, this.context, this.eventSender, this.navigator, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SettingsEffectHandler settingsEffectHandler = (SettingsEffectHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsEffectHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when the handler is built, so the event
        // handled is whatever the State holds at that moment; a null event does nothing.
        NotificationSettingsState notificationSettingsState = (NotificationSettingsState) this.preferenceFlow.getValue();
        NotificationSettingsEvent event = notificationSettingsState.getEvent();
        if (event != null) {
            // The first three checks are instanceof tests; only the last compares by equals
            // against the OpenNotificationSettings instance.
            boolean submitFailed = event instanceof SubmitFailedState;
            BaseInsetsActivity baseInsetsActivity = this.context;
            if (submitFailed) {
                DialogManager dialogManager = baseInsetsActivity.getActivityTracker();
                // The three strings are loaded from the activity's resources when the event is
                // handled and become the first three arguments of showDialog.
                String string = baseInsetsActivity.getString(app.dd6.R.string.notifications_dialog_notice);
                String string2 = baseInsetsActivity.getString(app.dd6.R.string.notifications_dialog_body);
                String string3 = baseInsetsActivity.getString(app.dd6.R.string.common_button_okay);
                // A ClaimDetailPredicates built with 11 fills the fifth argument and a
                // ProviderFactory built with 4 the last; the other optional arguments are null.
                dialogManager.showDialog(string, string2, string3, null, new ClaimDetailPredicates(11), null, null, null, null, null, new ProviderFactory(4));
            } else if (event instanceof ShowMarketingOptIn) {
                this.eventSender.showMarketingPrompt(((ShowMarketingOptIn) event).getMarketingPromptData());
            } else if (event instanceof EditCommunicationPreference) {
                this.navigator.openInBrowser(((EditCommunicationPreference) event).getUrl(), false);
            } else {
                // OpenNotificationSettings is matched with equals. Any other event type throws here, and the
                // follow-up event below is then skipped.
                if (!event.equals(OpenNotificationSettings.instance)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                this.eventSender.openNotificationSettings();
            }
            // Runs after any of the four matched branches, so the view model receives this event
            // once per handled event.
            this.viewModel.sendEvent(new ClaimDetailPredicates(13));
        }
        return Unit.INSTANCE;
    }
}
