/*
 * Serializable response wrapper holding one result section, which may be null.
 */
package au.com.valdevan.domain.model

@kotlinx.serialization.Serializable
data class ResultSectionResponse(
    val sections: ResultSection?
)
