package app.model.serializers

/**
 * data is declared required, so decoding fails when it is absent.
 */
@Pe.i_2
data class ContentUrl(
    val data: ContentUrlData
) {

    companion object
}
