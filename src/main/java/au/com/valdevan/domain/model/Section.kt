/*
 * Pairs a required body with a required heading for one section.
 */
package au.com.valdevan.domain.model

data class Section(
    val body: Body,
    val heading: Heading
)
