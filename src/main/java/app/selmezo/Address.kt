/*
 * Holds the name and postal address lines carried by the confirmation state.
 */
package app.selmezo

data class Address(
    val fullName: String,
    val street: String,
    val city: String,
    val state: String,
    val postcode: String,
)
