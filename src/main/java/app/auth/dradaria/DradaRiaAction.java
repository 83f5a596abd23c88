package app.auth.dradaria;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment;

import app.container.AppContainer;
import app.benefits.header.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 returns the host activity cast to AppContainer; any other kind handles a forgot-PIN tap.
 */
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
                return (AppContainer) fragment.getActivity();
            }
            default: {
                DradaRiaFragment fastFragment = this.fragment;
                // Tracks the tap first, then raises forgotPinEvent on the AuthActivity's view
                // model.
                AnalyticsTracker.trackEventWithDefaults( fastFragment.getNavigator(), "login_forgot_pin_clicked", null,
                        null, fastFragment.getActivity(), AnalyticsScreen.FAST_LOGIN, 6);
                ( (AuthActivity) fastFragment.container.getValue() ).getViewModel2().forgotPinEvent.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
