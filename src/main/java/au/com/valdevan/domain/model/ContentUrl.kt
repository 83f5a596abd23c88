/*
 * Serializable model whose required data field nests two optional sections.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentUrl(
    val data: Data,
) {
    @Serializable
    data class Data(
        val contactUs: ContactUs?,
        val importantInformation: ImportantInformation?,
    )
}
