/*
 * Holds a brand with a bank account's BSB, number and name, none nullable.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SelriNiaData(
    val brand: String,
    val bsb: String,
    val accountNumber: String,
    val accountName: String
)
