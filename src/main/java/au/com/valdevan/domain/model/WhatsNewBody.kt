/*
 * Carries the seen strings as a Set, so duplicate entries collapse to one.
 */
package au.com.valdevan.domain.model

data class WhatsNewBody(
    val seen: Set<String>
)
