/*
 * Wraps a single required link for the claims terms and conditions.
 */
package au.com.valdevan.domain.model

data class ClaimsTermsConditions(val link: Link)
