/*
 * Holds pass identity details and converts them into a Contact.
 */
package au.com.valdevan.domain.model

data class GreenPass(
    val accountId: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val mocked: Boolean
) {
    /**
     * Fills Contact by position: accountId second, email fourth, firstName fifth, lastName
     * seventh, three null slots, and empty strings elsewhere; name and mocked are dropped.
     */
    fun mapToContact() = Contact(
        "",
        accountId,
        "",
        email,
        firstName,
        "",
        lastName,
        null,
        null,
        null,
        "",
        "",
        "",
        "",
        "",
        ""
    )
}
