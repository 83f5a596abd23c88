package au.com.valdevan.domain.model

/**
 * Same shape as MetaConfig but a distinct type, so values need explicit conversion.
 */
data class Meta(
    val schemaReference: String,
    val type: String,
    val version: Int
)
