/*
 * Models a nested JSON reply as serializable classes that kotlinx.serialization decodes together,
 * from data down through layout, content and sections to a body of fields.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderNewCardSuccessResponse(
    val data: Data,
    val status: String?
) {
    @Serializable
    data class Data(
        val orderNewCard: OrderNewCard?
    ) {
        @Serializable
        data class OrderNewCard(
            val layout: Layout?
        ) {
            @Serializable
            data class Layout(
                val content: Content?
            ) {
                @Serializable
                data class Content(
                    val sections: Sections?
                ) {
                    /**
                     * Unlike the nullable levels above, heading is non-null with no default, so
                     * sections without it fail to decode.
                     */
                    @Serializable
                    data class Sections(val body: Body?, val heading: Heading) {
                        @Serializable
                        data class Body(val fields: List<Field>?, val header: Field?)
                    }
                }
            }
        }
    }
}
