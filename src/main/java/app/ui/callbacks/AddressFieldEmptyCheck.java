package app.ui.callbacks;

import au.com.valdevan.domain.model.Address;

import kotlin.jvm.functions.Function0;

public final class AddressFieldEmptyCheck implements Function0 {
    // 0 checks line 1, 1 the suburb, anything else the postcode.
    public final int kind;
    /**
     * Held by reference and read on each invoke, never written here.
     */
    public final EditAddressState form;

    public AddressFieldEmptyCheck(EditAddressState editAddressState, int kind) {
        this.kind = kind;
        this.form = editAddressState;
    }

    // True when the field differs from the original address and is now empty.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A missing original (null address or null field) counts as "", so a field that started
        // empty and is still empty gives false. For example, original "Main St" with current ""
        // gives true, while current "Main" gives false because it is not empty.
        switch (this.kind) {
            case 0: {
                EditAddressState editAddressState = this.form;
                Address address = editAddressState.originAddress;
                String line1 = address != null ? address.getLine1() : null;
                if (line1 == null) {
                    line1 = "";
                }
                String current = editAddressState.line1;
                return Boolean.valueOf(!line1.equals(current) && current.length() == 0);
            }
            case 1: {
                EditAddressState editAddressState = this.form;
                Address address = editAddressState.originAddress;
                String suburb = address != null ? address.getSuburb() : null;
                if (suburb == null) {
                    suburb = "";
                }
                String current = editAddressState.suburb;
                return Boolean.valueOf(!suburb.equals(current) && current.length() == 0);
            }
            // Any kind other than 0 or 1, including negative values, falls through to the postcode
            // check.
            default: {
                EditAddressState editAddressState = this.form;
                Address address = editAddressState.originAddress;
                String postcode = address != null ? address.getPostcode() : null;
                if (postcode == null) {
                    postcode = "";
                }
                String current = editAddressState.postcode;
                return Boolean.valueOf(!postcode.equals(current) && current.length() == 0);
            }
        }
    }
}
