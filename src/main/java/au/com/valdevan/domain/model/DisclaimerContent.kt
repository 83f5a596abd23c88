/*
 * Pairs one disclaimer's publish date with its single heading-and-body section.
 */
package au.com.valdevan.domain.model

import java.util.Date

data class DisclaimerContent(
    val publishDate: Date,
    val sections: DisclaimerSection
)
