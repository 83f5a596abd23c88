package payments.model

import kotlinx.serialization.KSerializer

// Serializer of ExistingInfo under the name that its companion uses.
object ExistingInfoSerializer : KSerializer<ExistingInfo> by ExistingInfo.serializer()
