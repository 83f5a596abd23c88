package payments.model

import kotlinx.serialization.KSerializer

// Serializer of Section under the name that its companion uses.
object SectionSerializer : KSerializer<Section> by Section.serializer()
