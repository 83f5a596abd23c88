/*
 * Holds a nullable list of Block values and, through its companion, builds instances from decoded
 * data while enforcing that the blocks field was present.
 */
package payments.model

import au.com.valdevan.domain.model.Block
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BodySerializer::class)
data class Body(val blocks: List<Block>?){

    companion object {
        /**
         * A single entry reused by BodySerializer for both directions.
         */
        val blockSerializers: Array<KSerializer<List<Block>>> = arrayOf(ListSerializer(Block.serializer()))

        // Used by the serializer; seen holds one bit per decoded field and "blocks" is required.
        @OptIn(InternalSerializationApi::class)
        internal operator fun invoke(seen: Int, blocks: List<Block>?): Body {
            // Index 0 means the key never appeared, so this throws; a key that is present with a
            // null value still passes.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, BodySerializer.descriptor)
            }
            return Body(blocks)
        }
    }
}
