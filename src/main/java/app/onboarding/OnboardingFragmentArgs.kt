/*
 * Builds the onboarding screen's navigation arguments from a Bundle and fills defaults for missing
 * keys: an empty contactId, isOrderCard false, isPolicyHolder and defaultTransition true, and
 * addressData null.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dispatch.BundleArgs
import au.com.valdevan.features.card.data.model.SelmeZoData
import java.io.Serializable

data class OnboardingFragmentArgs(
    val contactId: String,
    val isOrderCard: Boolean,
    val isPolicyHolder: Boolean,
    val defaultTransition: Boolean,
    val addressData: SelmeZoData?
) : NavArgs
{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            // When BundleArgs.containsKey reports contactId, a null string throws
            // IllegalArgumentException; otherwise contactId is empty.
            val contactIdExtra = if (!BundleArgs.containsKey(bundle, "bundle", OnboardingFragmentArgs::class.java, "contactId")) {
                ""
            } else {
                val _contactId = bundle.getString("contactId");
                if (_contactId == null) {
                    throw IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.")
                } else {
                    _contactId
                }
            }

            val isOrderCard = if (bundle.containsKey("isOrderCard")) {
                bundle.getBoolean("isOrderCard");
            } else {
                false
            };

            // An absent key means true here; containsKey is checked first because getBoolean alone
            // would give false.
            val isPolicyHolder = if (bundle.containsKey("isPolicyHolder")) {
                bundle.getBoolean("isPolicyHolder"); } else { true };

            val defaultTransition = if (bundle.containsKey("defaultTransition")) {
                bundle.getBoolean("defaultTransition"); } else { true };

            val addressData = if (bundle.containsKey("addressData")) {
                // Checks at runtime that SelmeZoData can be stored in a Bundle. If it implements
                // neither Parcelable nor Serializable, UnsupportedOperationException is thrown
                // whenever the key is present.
                if (Parcelable::class.java.isAssignableFrom(SelmeZoData::class.java) || Serializable::class.java.isAssignableFrom(SelmeZoData::class.java)) {
                    // A present key holding null yields null, and a value of another type fails
                    // the cast.
                    bundle.get("addressData") as SelmeZoData?
                } else {
                    throw UnsupportedOperationException(SelmeZoData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            // Values are passed positionally, in the constructor's declared order.
            return OnboardingFragmentArgs (
                contactIdExtra,
                isOrderCard,
                isPolicyHolder,
                defaultTransition,
                addressData
            )

        }
    }
}
