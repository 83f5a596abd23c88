/*
 * Holds a disclaimer's heading and body; either may be null, so callers must check both.
 */
package au.com.valdevan.domain.model

data class DisclaimerSection(
    val heading: Field?,
    val body: Field?
)
