/*
 * Models the JSON payload of a claims checklist as nested serializable data classes: data, then
 * checklist, then sections, which split into a heading and a body. Every property is nullable, so
 * a caller must null-check each step of a path, such as
 * data?.claimsCheckList?.sections?.body?.fields?.body?.displayHtml?.html.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimsChecklistResponse(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val claimsCheckList: ClaimsCheckList?,
    ) {
        @Serializable
        data class ClaimsCheckList(
            val publishDate: String?,
            val sections: Sections?,
        ) {
            @Serializable
            data class Sections(
                val heading: Heading?,
                val body: Body?,
            ) {
                @Serializable
                data class Heading(
                    val fields: Fields?,
                ) {
                    @Serializable
                    data class Fields(
                        val header: Field?,
                        val subheader1: Field?,
                    )
                }

                @Serializable
                data class Body(
                    val fields: Fields?,
                ) {
                    @Serializable
                    data class Fields(
                        val body: Body?,
                    ) {
                        @Serializable
                        data class Body(
                            val displayName: String?,
                            val displayValue: String?,
                            val displayHtml: DisplayHtml?,
                            val rawValue: String?,
                            val internalId: String?,
                        ) {
                            @Serializable
                            data class DisplayHtml(
                                val html: String?,
                            )
                        }
                    }
                }
            }
        }
    }
}
