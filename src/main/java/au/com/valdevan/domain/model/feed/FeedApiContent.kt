package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.GenericSection
import kotlinx.serialization.Serializable

/**
 * Decoding fails when the payload has no data key, since data has no default.
 */
@Serializable
data class FeedApiContent(
    val data: Data,
) {
    /**
     * backgroundColour and sections are non-null, so a null in either fails decoding.
     */
    @Serializable
    data class Data(
        val memberName: String?,
        val searchBar: SearchBarData?,
        val backgroundColour: String,
        val greetings: List<Greeting>?,
        val sections: List<GenericSection>,
        val illustrationUrl: String?,
        val animationUrl: String?,
    )
}
