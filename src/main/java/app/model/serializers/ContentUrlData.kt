package app.model.serializers

@Pe.i_2
data class ContentUrlData(
    val contactUs: ContactUs?,
    val importantInformation: ImportantInformation?
) {

    /**
     * The text starts with Data rather than the class name.
     */
    override fun toString(): String =
        "Data(contactUs=$contactUs, importantInformation=$importantInformation)"

    companion object
}
