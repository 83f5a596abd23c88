package app.serialization2

import kotlinx.serialization.KSerializer

// Serializer of RalteFenResponse.Data under the name that its companion uses.
object RalteFenDataSerializer : KSerializer<RalteFenResponse.Data> by RalteFenResponse.Data.serializer()
