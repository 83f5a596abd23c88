/*
 * Serializable model pairing a title with optional documents and supporting documents.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DocumentLinks(
    val title: String,
    val documents: List<Action>? = null,
    val supportingDocuments: SupportDocument? = null
)
