/*
 * Captures every argument of one AddressForm call so the same call can be repeated later with a
 * new Composer. invoke receives the Composer and an Integer. It forwards the captured form state,
 * the enabled flag, five field-change callbacks, three button callbacks and the modifier to
 * AddressFormComposables.AddressForm. The changed flags are recomputed on each call, while the
 * default flags pass through as stored.
 */
package app.ui.callbacks;

import app.support.AddressFormComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFormContent implements Function2 {
    public final EditAddressState $form;
    public final boolean $enabled;
    public final Function1 $onLine1Changed;
    public final Function1 $onSuburbChanged;
    public final Function1 $onStateChanged;
    public final Function1 $onPostcodeChanged;
    public final Function1 $onCountryChanged;
    public final Function0 $onNext;
    public final Function0 $onPrevious;
    public final Function0 $onSave;
    /**
     * Despite its name this holds the Modifier passed as the eleventh argument of AddressForm.
     */
    public final androidx.compose.ui.Modifier $messageState;
    /**
     * Changed and default bitmasks from the original call; both stay fixed for the life of this
     * object.
     */
    public final int $changed;
    public final int $default;

    public AddressFormContent(EditAddressState editAddressState, boolean enabled, Function1 onLine1Changed, Function1 onSuburbChanged, Function1 onStateChanged, Function1 onPostcodeChanged, Function1 onCountryChanged, Function0 onNext, Function0 onPrevious, Function0 onSave, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags) {
        this.$form = editAddressState;
        this.$enabled = enabled;
        this.$onLine1Changed = onLine1Changed;
        this.$onSuburbChanged = onSuburbChanged;
        this.$onStateChanged = onStateChanged;
        this.$onPostcodeChanged = onPostcodeChanged;
        this.$onCountryChanged = onCountryChanged;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$onSave = onSave;
        this.$messageState = modifier;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and discarded; only the Composer is used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured changed flags is forced on before updateChangedFlags. The default
        // flags are passed on unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updatedDefault = this.$default;
        AddressFormComposables.AddressForm(this.$form, this.$enabled, this.$onLine1Changed, this.$onSuburbChanged, this.$onStateChanged, this.$onPostcodeChanged, this.$onCountryChanged, this.$onNext, this.$onPrevious, this.$onSave, this.$messageState, composer, updatedChanged, updatedDefault);
        // Returns Unit no matter what AddressForm does.
        return Unit.INSTANCE;
    }
}
