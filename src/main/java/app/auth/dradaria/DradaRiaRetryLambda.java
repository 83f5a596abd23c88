/*
 * Provides three view-model lookups or actions as parameterless callbacks, picked by kind.
 */
package app.auth.dradaria;

import au.com.valdevan.domain.model.ConfigResponse;
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DradaRiaRetryLambda implements Function0 {
    public final int kind;
    public final DradaRiaViewModel viewModel;

    public DradaRiaRetryLambda(DradaRiaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                // Returns null when no PIN has been stored.
                return viewModel.sharedPreferences.getString("pinCode", null);
            }
            case 1: {
                ConfigResponse.Data.Config.Auth authConfig = viewModel.authConfigProvider.findAuth();
                  // Falls back to 0 retry attempts when no auth config is found. The int is boxed
                  // because invoke returns Object.
                  return authConfig != null
                    ? authConfig.getMaximumAllowedPinRetryAttempts() : 0;
            }
            default: {
                // Any kind other than 0 and 1 fires pinEntryEvent and returns Unit.
                viewModel.pinEntryEvent.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
