/*
 * Wraps a single required link for the claims policy.
 */
package au.com.valdevan.domain.model

data class ClaimsPolicy(val link: Link)
