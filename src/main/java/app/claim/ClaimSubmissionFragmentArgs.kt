/*
 * Rebuilds the submission screen's navigation arguments from a Bundle, which must hold a non-null
 * successData entry. fromBundle runs three checks in order and throws on the first one that fails:
 * the key is present, the type is Parcelable or Serializable, and the stored value is not null.
 */
package app.claim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import java.io.Serializable

public data class ClaimSubmissionFragmentArgs(
    public val successData: ClaimSubmissionSuccessData
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ClaimSubmissionFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // ClaimSubmissionSuccessData class.
            bundle.setClassLoader(ClaimSubmissionFragmentArgs::class.java.getClassLoader());
            val hasSuccessData: Boolean = bundle.containsKey("successData");
            if (!hasSuccessData) {
                throw IllegalArgumentException("Required argument \"successData\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable::class.java.isAssignableFrom(ClaimSubmissionSuccessData::class.java) && !Serializable::class.java.isAssignableFrom(ClaimSubmissionSuccessData::class.java)) {
                throw UnsupportedOperationException(ClaimSubmissionSuccessData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The cast to a nullable type lets a stored null reach the explicit null check
                // below. A value of any other type throws ClassCastException here.
                val successData: ClaimSubmissionSuccessData? = bundle.get("successData") as ClaimSubmissionSuccessData?;
                if (successData == null) {
                    throw IllegalArgumentException("Argument \"successData\" is marked as non-null but was passed a null value.");
                } else {
                    return ClaimSubmissionFragmentArgs(successData);
                }
            }
        }
    }
}
