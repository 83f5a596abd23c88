/*
 * Holds an account's id, role and names, plus their space-joined full name.
 */
package au.com.valdevan.common.composable

import androidx.annotation.Keep

@Keep
data class AccountSwitcherItem(
    val id: String,
    val firstName: String,
    val lastName: String,
    val role: String
) {
    val name = "$firstName $lastName"
}
