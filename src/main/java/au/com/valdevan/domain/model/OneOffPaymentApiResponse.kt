/*
 * Models a one-off payment response as nested data classes: a status string and numeric code plus
 * meta, with payment content reached through data, oneOffPayment and sections. Callers must
 * null-check each step of that path.
 */
package au.com.valdevan.domain.model

data class OneOffPaymentApiResponse(
    val data: Data,
    val meta: Meta,
    val status: String,
    val statusCode: Int
) {
    data class Data(
        val oneOffPayment: OneOffPayment?
    ) {
        data class OneOffPayment(
            val sections: Sections?
        ) {
            /**
             * Only action is non-null here; the heading, body and the field lists inside them may
             * all be absent.
             */
            data class Sections(
                val heading: Heading?,
                val body: Body?,
                val action: Action
            ) {
                data class Heading(
                    val fields: Fields?
                ) {
                    data class Fields(
                        val header: Field?,
                        val subheader: Field?
                    )
                }

                data class Body(
                    val header: Field?,
                    val fields: List<Field>?
                )
            }
        }
    }
}
