/*
 * Navigation action to the create-PIN destination that carries three flags. getArguments copies
 * the flags into a new Bundle on each call, and getActionId names the fixed action. equals,
 * hashCode and toString compare, hash and print by those three flags alone.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.m0_2;

import app.benefits.header.Helpers;
import au.com.valdevan.R;

public final class DradaRiaToCreatePinAction implements androidx.navigation.NavDirections {
    public final boolean hasCurrentPin;
    public final boolean isChangingPin;
    public final boolean withBiometrics;

    /**
     * The parameters come in the order withBiometrics, isChangingPin, hasCurrentPin, which differs
     * from the field declarations. Swapping two arguments at a call site still compiles, because
     * all three are boolean.
     */
    public DradaRiaToCreatePinAction(boolean withBiometrics, boolean isChangingPin, boolean hasCurrentPin) {
        this.withBiometrics = withBiometrics;
        this.isChangingPin = isChangingPin;
        this.hasCurrentPin = hasCurrentPin;
    }

    @Override
    public final Bundle getArguments() {
        // The keys are the field names, spelled exactly; the receiving side must read these same
        // strings.
        Bundle bundle = new Bundle();
        bundle.putBoolean("withBiometrics", this.withBiometrics);
        bundle.putBoolean("isChangingPin", this.isChangingPin);
        bundle.putBoolean("hasCurrentPin", this.hasCurrentPin);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_dradaRiaStartFragment_to_createPinFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DradaRiaToCreatePinAction)) {
            return false;
        }
        DradaRiaToCreatePinAction dradaRiaToCreatePinAction = (DradaRiaToCreatePinAction) obj;
        if (this.withBiometrics != dradaRiaToCreatePinAction.withBiometrics) {
            return false;
        }
        if (this.isChangingPin != dradaRiaToCreatePinAction.isChangingPin) {
            return false;
        }
        return this.hasCurrentPin == dradaRiaToCreatePinAction.hasCurrentPin;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With withBiometrics true, 38161
        // (1231 × 31) goes into Helpers.hashBoolean together with isChangingPin, and
        // hasCurrentPin's hash is added to that result.
        return Boolean.hashCode(this.hasCurrentPin) + Helpers.hashBoolean(Boolean.hashCode(this.withBiometrics) * 31, 31, this.isChangingPin);
    }

    @Override
    public final String toString() {
        // The printed name is ActionDradaRiaStartFragmentToCreatePinFragment, not the class name.
        StringBuilder sb2 = new StringBuilder("ActionDradaRiaStartFragmentToCreatePinFragment(withBiometrics=");
        sb2.append(this.withBiometrics);
        sb2.append(", isChangingPin=");
        sb2.append(this.isChangingPin);
        sb2.append(", hasCurrentPin=");
        return m0_2.n(sb2, this.hasCurrentPin, ")");
    }
}
