/*
 * Decodes a block as a list of fields, read from the JSON key "fields" or "field", with an
 * optional footer.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Block(
    @JsonNames("fields", "field")
    val fields: List<Field>,
    val footer: Field? = null
)
