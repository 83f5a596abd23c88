/*
 * Pairs a nullable ContactUs and a nullable ImportantInformation for ContentUrlDataSerializer.
 */
package app.model.serializers

@kotlinx.serialization.Serializable(with = ContentUrlDataSerializer::class)
data class ContentUrlData(
    val contactUs: ContactUs?,
    val importantInformation: ImportantInformation?
) {

    /**
     * Prints as Data, not ContentUrlData.
     */
    override fun toString(): String =
        "Data(contactUs=$contactUs, importantInformation=$importantInformation)"

    companion object
}
