/*
 * Rebuilds the loading sheet's navigation arguments from a Bundle. claims is required and must not
 * be null, and isCompensation falls back to false when its key is missing.
 */
package app.claim

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.valdevan.features.claims.models.ImageScan

/**
 * claims is an Array, so the generated equals and hashCode compare it by reference, and two
 * instances with equal claim contents are not equal.
 */
public data class ClaimSubmissionLoadingSheetArgs(
    public val claims: Array<ImageScan>,
    public final val isCompensation: Boolean = false
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ClaimSubmissionLoadingSheetArgs {
            bundle.setClassLoader(ClaimSubmissionLoadingSheetArgs::class.java.getClassLoader());
            if (!bundle.containsKey("claims")) {
                throw IllegalArgumentException("Required argument \"claims\" is missing and does not have an android:defaultValue");
            }
            // The stored Parcelable array is copied element by element into an Array<ImageScan>,
            // and any element of another type throws ClassCastException. A missing or null array
            // becomes null here and is rejected below.
            val claims: Array<ImageScan>? = bundle.getParcelableArray("claims")
                ?.map { it as ImageScan }
                ?.toTypedArray();
            if (claims == null) {
                throw IllegalArgumentException("Argument \"claims\" is marked as non-null but was passed a null value.");
            }
            val isCompensation: Boolean;
            if (bundle.containsKey("isCompensation")) {
                isCompensation = bundle.getBoolean("isCompensation");
            } else {
                isCompensation = false;
            }
            return ClaimSubmissionLoadingSheetArgs(claims, isCompensation);
        }
    }
}
