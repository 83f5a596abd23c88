/*
 * Screen state holding loading, error and ready flags and an optional model; the defaults give all
 * flags false and no model.
 */
package au.com.valdevan.features.claims.submitV3.additionalDocument

import androidx.annotation.Keep
import app.claims.additionaldoc.AdditionalDocumentModel

@Keep
data class AdditionalDocumentState(
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val isReady: Boolean = false,
    val data: AdditionalDocumentModel? = null
)
