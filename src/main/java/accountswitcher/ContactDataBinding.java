/*
 * Derived data-binding field whose value is recomputed from AddressChangeViewModel on each get,
 * with switchId choosing what. 0 gives savingField's address as text, 1 a UserContactData
 * assembled from the form fields, 2 whether saving is LOADING, and any other id whether the
 * load-state text has non-blank content. The dependencies passed to the constructor are the
 * observables whose changes make bound views ask again.
 */
package accountswitcher;

import au.com.valdevan.domain.model.MailingAddress;
import au.com.valdevan.domain.model.UserContactData;
import au.com.valdevan.domain.model.UserContactKt;

import kotlin.text.StringsKt;

import app.benefits.header.LoadState;

public final class ContactDataBinding extends androidx.databinding.ObservableField {

    /**
     * Fixed at construction, so one instance always yields the same kind of value from get().
     */
    public final int switchId;
    public final AddressChangeViewModel viewModel;

    public ContactDataBinding(AddressChangeViewModel addressChangeViewModel, androidx.databinding.Observable[] dependencies, int switchId) {
        super(dependencies);
        this.switchId = switchId;
        this.viewModel = addressChangeViewModel;
    }

    /**
     * Every missing string, whether its source object or the value itself is null, becomes an
     * empty string; the two MailingAddress arguments are passed on unchecked and may be null.
     */
    public UserContactData buildContactData() {
        AddressChangeViewModel addressChangeViewModel = this.viewModel;
        String addressData = addressChangeViewModel.addressDataField.get();
        if (addressData == null) {
            addressData = "";
        }
        // When addressChangedFlag is true both address arguments come from errorField, so the
        // constructor gets that field's value twice; when false the first comes from savingField.
        MailingAddress mailingAddress = addressChangeViewModel.addressChangedFlag.get()
                ? addressChangeViewModel.errorField.get()
                : addressChangeViewModel.savingField.get();
        MailingAddress mailingAddress2 = addressChangeViewModel.errorField.get();
        UserContactData userContactData = addressChangeViewModel.contactDataField.get();
        String remoteId;
        // contactDataField is read again for each of the eight identity values rather than once,
        // each read with its own null fallback.
        if (userContactData == null || (remoteId = userContactData.getRemoteId()) == null) {
            remoteId = "";
        }
        UserContactData userContactData2 = addressChangeViewModel.contactDataField.get();
        String policyHolderId;
        if (userContactData2 == null || (policyHolderId = userContactData2.getPolicyHolderId()) == null) {
            policyHolderId = "";
        }
        String loadingData = addressChangeViewModel.loadingField.get();
        if (loadingData == null) {
            loadingData = "";
        }
        String residentialData = addressChangeViewModel.residentialDataField.get();
        if (residentialData == null) {
            residentialData = "";
        }
        String stateLoaded = addressChangeViewModel.stateLoadedField.get();
        if (stateLoaded == null) {
            stateLoaded = "";
        }
        String mailingData = addressChangeViewModel.mailingDataField.get();
        if (mailingData == null) {
            mailingData = "";
        }
        String mailingState = addressChangeViewModel.mailingStateField.get();
        if (mailingState == null) {
            mailingState = "";
        }
        UserContactData userContactData3 = addressChangeViewModel.contactDataField.get();
        String salutation;
        if (userContactData3 == null || (salutation = userContactData3.getSalutation()) == null) {
            salutation = "";
        }
        UserContactData userContactData4 = addressChangeViewModel.contactDataField.get();
        String name;
        if (userContactData4 == null || (name = userContactData4.getName()) == null) {
            name = "";
        }
        UserContactData userContactData5 = addressChangeViewModel.contactDataField.get();
        String healthPolicyId;
        if (userContactData5 == null || (healthPolicyId = userContactData5.getHealthPolicyId()) == null) {
            healthPolicyId = "";
        }
        UserContactData userContactData6 = addressChangeViewModel.contactDataField.get();
        String correspondenceMethod;
        if (userContactData6 == null || (correspondenceMethod = userContactData6.getCorrespondenceMethod()) == null) {
            correspondenceMethod = "";
        }
        UserContactData userContactData7 = addressChangeViewModel.contactDataField.get();
        String contactId;
        if (userContactData7 == null || (contactId = userContactData7.getContactId()) == null) {
            contactId = "";
        }
        UserContactData userContactData8 = addressChangeViewModel.contactDataField.get();
        String lastName;
        if (userContactData8 == null || (lastName = userContactData8.getLastName()) == null) {
            lastName = "";
        }
        // Argument order differs from the order of the reads: name and lastName go first and
        // addressData last, so moving an argument puts a value in the wrong field.
        return new UserContactData(name, lastName, mailingAddress, mailingAddress2, correspondenceMethod, contactId, residentialData, stateLoaded, mailingData, salutation, mailingState, remoteId, loadingData, policyHolderId, healthPolicyId, addressData);
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                MailingAddress mailingAddress = this.viewModel.savingField.get();
                // A null address gives null, not the empty string that buildContactData would use.
                return mailingAddress != null ? UserContactKt.toAddressString(mailingAddress) : null;
            case 1:
                return buildContactData();
            case 2:
                // Only LOADING gives true; any other state, null included, gives false.
                if (this.viewModel.getSaveStateField().get() == LoadState.LOADING) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // Reached for every switchId except 0, 1 and 2, negatives included; the field's
                // value must be a CharSequence or the cast throws.
                CharSequence charSequence = (CharSequence) this.viewModel.getLoadStateField().get();
                // Null or blank text gives false.
                return Boolean.valueOf(true ^ (charSequence == null || StringsKt.isBlank(charSequence)));
        }
    }
}
