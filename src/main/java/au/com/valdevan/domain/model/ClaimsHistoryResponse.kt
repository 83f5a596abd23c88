/*
 * Serializable claims-history envelope; every level from data down to items is nullable, so
 * readers null-check each step.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimsHistoryResponse(val data: Data?, val meta: Meta?, val status: String?, val statusCode: Int?) {

    @Serializable
    data class Data(val claims: Claims?) {

        @Serializable
        data class Claims(val sections: List<Section>?) {

            /**
             * Items reuse ClaimsHomeResponse's claim item type, so both payloads share one item
             * shape.
             */
            @Serializable
            data class Section(val heading: Field?, val items: List<ClaimsHomeResponse.Sections.Body.Claims.Item>?)
        }
    }
}
