/*
 * Serializable model holding the minimum and maximum bank account number lengths as plain Int
 * values.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BankAccountConfig(
    val minAccountNumberLength: Int,
    val maxAccountNumberLength: Int,
)
