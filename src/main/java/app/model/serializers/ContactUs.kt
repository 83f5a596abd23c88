/*
 * Holds a list of Action values for ContactUsSerializer to encode and decode.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import au.com.valdevan.domain.model.Action

@kotlinx.serialization.Serializable(with = ContactUsSerializer::class)
data class ContactUs(
    val fields: List<Action>
) {

    companion object {
        /**
         * ContactUsSerializer reads index 0, the Action list serializer, for fields in each of its
         * methods.
         */
        val serializers: Array<kotlinx.serialization.KSerializer<*>> =
            arrayOf<kotlinx.serialization.KSerializer<*>>(kotlinx.serialization.internal.ArrayListSerializer(Action.serializer()))
    }

}
