/*
 * Serializable record of a document's category, its name and whether text was detected.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DocumentMeta(
    val categoryName: String,
    val categoryCode: String,
    val documentName: String,
    val textDetected: Boolean

)
