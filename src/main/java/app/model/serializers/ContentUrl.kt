/*
 * Wraps a single ContentUrlData, encoded by ContentUrlSerializer.
 */
package app.model.serializers

@kotlinx.serialization.Serializable(with = ContentUrlSerializer::class)
data class ContentUrl(
    val data: ContentUrlData
) {

    companion object
}
