/*
 * Holds the terms and conditions as a single required link value.
 */
package au.com.valdevan.domain.model

data class TermsConditions(
    val link: Link
)
