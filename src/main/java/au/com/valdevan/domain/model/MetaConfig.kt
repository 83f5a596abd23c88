/*
 * Holds the same three required fields as Meta but lacks the Serializable annotation, so it has no
 * generated serializer.
 */
package au.com.valdevan.domain.model

data class MetaConfig(
    val schemaReference: String,
    val type: String,
    val version: Int
)
