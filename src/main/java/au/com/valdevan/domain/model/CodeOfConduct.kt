/*
 * Wraps a single required link for the code of conduct.
 */
package au.com.valdevan.domain.model

data class CodeOfConduct(val link: Link)
