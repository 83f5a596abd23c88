/*
 * Declares a serializable nested response shape: a required data wrapper holding an optional claim
 * submission, whose sections split into a heading with header and subheader fields and a body with
 * a header and a list of fields.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmissionResponse(
    val data: Data,
) {

    @Serializable
    data class Data(
        val claimSubmission: ClaimSubmission?,
    ) {

        @Serializable
        data class ClaimSubmission(
            val sections: Sections?,
        ) {

            @Serializable
            data class Sections(
                val heading: Heading?,
                val body: Body?,
            ) {

                @Serializable
                data class Body(
                    val header: Field?,
                    val fields: List<Field>?,
                )

                @Serializable
                data class Heading(
                    val fields: Fields?,
                ) {

                    @Serializable
                    data class Fields(
                        val header: Field?,
                        val subheader: Field?,
                    )
                }
            }
        }
    }
}
