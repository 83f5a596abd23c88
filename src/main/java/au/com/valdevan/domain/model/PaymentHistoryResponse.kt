/*
 * Nested serializable data classes mirror a payment history payload, with response data leading to
 * history, then sections, then items; every property is nullable, so readers must null-check each
 * level before reaching an item.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryResponse(
    val data: Data?
) {
    @Serializable
    data class Data(
        val paymentHistory: PaymentHistory?
    ) {
        @Serializable
        data class PaymentHistory(
            val sections: List<Section>?
        ) {
            /**
             * Each section pairs an optional heading with its own optional list of items.
             */
            @Serializable
            data class Section(
                val heading: Field?,
                val items: List<Item>?
            ) {
                /**
                 * An item's title, subtitle and status all share the Field type, alongside an
                 * optional Action.
                 */
                @Serializable
                data class Item(
                    val title: Field?,
                    val subtitle: Field?,
                    val status: Field?,
                    val action: Action?
                )
            }
        }
    }
}
