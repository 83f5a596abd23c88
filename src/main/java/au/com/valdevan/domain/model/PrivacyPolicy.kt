/*
 * Holds the privacy policy as a single required link value.
 */
package au.com.valdevan.domain.model

data class PrivacyPolicy(
    val link: Link
)
