/*
 * Groups four required company text values, none of which may be null.
 */
package au.com.valdevan.domain.model

data class Company(
        val abn: String,
        val copyright: String,
        val registration: String,
        val subsidiary: String)
