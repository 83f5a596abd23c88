package au.com.valdevan.domain.model

/**
 * Empty street or line2 parts are dropped. If both are null or empty, the result starts with a
 * newline before the city line.
 */
fun MailingAddress.toAddressString() = listOfNotNull(street, line2)
    .filter { it.isNotEmpty() }
    .joinToString("\n")
    .let { it + "\n" + city + " " + state + " " + postcode }
