package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserContact(val data: Data) {
    /**
     * Contact is nullable, so a payload with a null contact still decodes.
     */
    @Serializable
    data class Data(
        val contact: Contact?
    )

}
