/*
 * Runs one of two fragment actions chosen by kind, so one class can serve both callbacks.
 */
package app.auth.dradaria;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment;

import au.com.valdevan.features.authentication.ui.AuthNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DradaRiaAction implements Function0 {
    public final int kind;
    public final DradaRiaFragment fragment;

    public DradaRiaAction(DradaRiaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                // Kind 0 returns the host activity as AuthNavigation. It yields null when the
                // fragment is detached and throws ClassCastException if the activity does not
                // implement that type.
                return (AuthNavigation) fragment.getActivity();
            }
            default: {
                DradaRiaFragment fastFragment = this.fragment;
                // Any other kind logs the forgot-PIN link click, then fires forgotPinEvent on the
                // view model of the AuthActivity held in container.
                fastFragment.getScreenTracker().trackEvent("login_forgot_pin_clicked", null,
                        "link_click", fastFragment.getActivity(), AnalyticsScreen.FAST_LOGIN);
                ( (AuthActivity) fastFragment.container.getValue() ).getViewModel().forgotPinEvent.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
