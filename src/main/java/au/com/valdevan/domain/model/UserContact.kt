/*
 * Serializable envelope around an optional contact, plus a mailing-address text formatter.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserContact(val data: Data) {
    @Serializable
    data class Data(
        val contact: Contact?
    )

}

/**
 * Empty or null street lines are dropped; city, state and postcode always form the final line.
 */
fun MailingAddress.toAddressString() = listOfNotNull(street, line2)
    .filter { it.isNotEmpty() }
    .joinToString("\n")
    .let { it + "\n" + city + " " + state + " " + postcode }
