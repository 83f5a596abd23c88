/*
 * Holds the fund rules as one Link, which cannot be null.
 */
package au.com.valdevan.domain.model

data class FundRules(
    val link: Link
)
