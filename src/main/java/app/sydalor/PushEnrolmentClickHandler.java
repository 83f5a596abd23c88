/*
 * Click callback for push enrolment, where kind picks the path. Kind 0 handles the answer to the
 * system notification prompt. It records an allow or do-not-allow link click, then, in the view
 * model's scope, starts SuccessStateLoader, or resets through updateInitialState, or starts
 * NotificationsDeniedHandler. Any other kind handles the choice between all notifications and
 * account-only. It records which option was picked and launches SubmitPreferenceTask, with
 * SubmitFailureHandler as the error path.
 */
package app.sydalor;

import app.benefits.header.AnalyticsTracker;
import app.navigation2.BaseInsetsActivity;
import app.preference.MarketingPromptData;
import app.ui2.CoroutineLauncher;
import app.ui2.ScreenContentKt;


import au.com.valdevan.common.AnalyticsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushEnrolmentClickHandler implements Function1 {
    public final int kind;
    public final MarketingPromptViewModel viewModel;
    public final AnalyticsTracker analytics;
    public final BaseInsetsActivity host;

    public PushEnrolmentClickHandler(MarketingPromptViewModel viewModel, AnalyticsTracker analytics, BaseInsetsActivity host, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // p1 must be a Boolean. A null would throw a NullPointerException when it is
                // unboxed.
                boolean allowed = ((Boolean) p1).booleanValue();
                BaseInsetsActivity host = this.host;
                MarketingPromptViewModel viewModel = this.viewModel;
                AnalyticsTracker analytics = this.analytics;
                if (allowed) {
                    ScreenContentKt.trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_SYSTEM_PROMPT, "allow_clicked");
                    MarketingPromptViewModel viewModel2 = viewModel;
                    MarketingPromptData data = viewModel2.marketingPromptData;
                    boolean showSuccess = false;
                    // Success is shown when either flag of the prompt data is set. For example,
                    // isInitialPrompt false with isSetupNotificationPermission true still launches
                    // SuccessStateLoader.
                    if (data.isInitialPrompt() || data.isSetupNotificationPermission()) {
                        showSuccess = true;
                    }
                    if (!showSuccess) {
                        // Neither flag is set, so the state is reset and the success loader is
                        // skipped.
                        viewModel.updateInitialState();
                        return Unit.INSTANCE;
                    }
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, null, new SuccessStateLoader(viewModel2, null), 3);
                } else {
                    // A denial always records its click and starts NotificationsDeniedHandler,
                    // whatever the prompt data holds.
                    ScreenContentKt.trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_SYSTEM_PROMPT, "do_not_allow_clicked");
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsDeniedHandler(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                String linkName;
                Boolean preferenceChecked = (Boolean) p1;
                // true picks the all-notifications link name and false picks the account-only
                // name. A null p1 would throw when it is unboxed here.
                if (preferenceChecked) {
                    linkName = "get_all_notifications_clicked";
                } else {
                    linkName = "get_account_only_clicked";
                }
                ScreenContentKt.trackLinkClick(this.analytics, this.host, AnalyticsScreen.PUSH_ENROLMENT, linkName);
                MarketingPromptViewModel owner = this.viewModel;
                // Unlike the kind 0 launches, this call passes SubmitFailureHandler in the third
                // argument and 1 as the last. The chosen Boolean goes to SubmitPreferenceTask.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), null, new SubmitFailureHandler(owner, null), new SubmitPreferenceTask(owner, preferenceChecked, null), 1);
                return Unit.INSTANCE;
        }
    }
}
