/*
 * Encodes and decodes AppHopsResponse as a one-field structure whose only element, "action", goes
 * through ActionTypeSerializer. The descriptor, childSerializers, deserialize and serialize all
 * use element index 0 for it. On decoding, a flag saying whether "action" was read is passed to
 * AppHopsResponse's constructor along with the value.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hops

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer of AppHopsResponse under the name that its companion and constructor use.
object AppHopsResponseSerializer : GeneratedSerializer<AppHopsResponse> {
    @JvmField
    val instance = this

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.features.apphops.data.AppHopsResponse", this, 1).apply {
        // Passing false marks "action" as not optional, so the descriptor lists it as a required
        // element.
        addElement("action", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ActionTypeSerializer)

    override fun deserialize(decoder: Decoder): AppHopsResponse {
        val input = decoder.beginStructure(descriptor)
        // seen becomes 1 once element 0 is read; if the input has no "action", seen stays 0 and
        // action stays null, and both go to the constructor.
        var seen = 0
        var action: ActionType? = null
        while (true) {
            // decodeElementIndex returns -1 at the end of the structure; any index other than 0
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { action = input.decodeSerializableElement(descriptor, 0, ActionTypeSerializer); seen = 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes what beginStructure opened, after the loop has read every element;
        // serialize pairs the two calls the same way.
        input.endStructure(descriptor)
        return AppHopsResponse(seen, action)
    }

    override fun serialize(encoder: Encoder, value: AppHopsResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ActionTypeSerializer, value.action)
        output.endStructure(descriptor)
    }
}
