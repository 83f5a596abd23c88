package app.hops

import kotlinx.serialization.KSerializer

// Serializer of AppHopsMessage under the name that its companion uses.
object AppHopsMessageSerializer : KSerializer<AppHopsMessage> by AppHopsMessage.serializer() {
    @JvmField
    val instance = this
}
