package app.serialization2

import kotlinx.serialization.KSerializer

// Serializer of RalteFenResponse under the name that its companion uses.
object RalteFenResponseSerializer : KSerializer<RalteFenResponse> by RalteFenResponse.serializer()
