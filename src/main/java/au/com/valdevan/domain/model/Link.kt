/*
 * Pairs an href with its rel value; both are required non-null strings.
 */
package au.com.valdevan.domain.model

data class Link(
    val href: String,
    val rel: String
)
