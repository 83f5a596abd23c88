package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * A null data or null valid means no verdict, distinct from valid being false.
 */
@Serializable
data class AddressValidationResponse(val data: AddressValid?) {
    /** The validation message, empty when the response carries none. */
    val message: String
        get() = data?.message.orEmpty()

    @Serializable
    data class AddressValid(val message: String?, val valid: Boolean?)
}
