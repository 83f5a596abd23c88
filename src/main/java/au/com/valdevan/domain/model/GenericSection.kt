/*
 * Models the sections of a generic screen as a sealed family that is decoded from JSON and passed
 * between Android components as Parcelables. Each subtype shares the same base fields (id,
 * optional title, description, content list, footnote and background colour) and adds its own
 * extras, such as an action and link, a rendering type or an expand setting. The JSON "type" value
 * picks which subtype is built. Unknown is a fixed object with every optional field null.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The discriminator reads the "type" key and matches it against each subtype's SerialName, so
 * {"type":"cards", ...} decodes to CardSection and {"type":"tiles", ...} decodes to TileSection.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface GenericSection : Parcelable {
    /**
     * The id is non-null on every subtype; Unknown supplies the constant "_unknown_" instead of
     * reading one.
     */
    val id: String
    val title: String?
    val description: String?
    val content: List<GenericContent>?
    val footnote: String?
    val backgroundColour: String?

    @Parcelize
    @Serializable
    @SerialName("alerts")
    data class AlertSection(
        override val id: String,
        val viewAllTitle: String?,
        override val title: String?,
        override val description: String?,
        override val content: List<GenericContent>?,
        override val footnote: String?,
        override val backgroundColour: String?
    ) : GenericSection

    /**
     * Because renderingType defaults to null, a "cards" object without that key still decodes.
     */
    @Parcelize
    @Serializable
    @SerialName("cards")
    data class CardSection(
        val renderingType: RenderingType? = null,
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val content: List<GenericContent>?,
        override val backgroundColour: String?,
        override val footnote: String?
    ) : GenericSection

    @Parcelize
    @Serializable
    @SerialName("dynamic")
    data class DynamicSection(
        val action: ActionV2?,
        val link: String?,
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val content: List<GenericContent>?,
        override val backgroundColour: String?,
        override val footnote: String?
    ) : GenericSection

    /**
     * The serial name is the object's fully qualified name, not a short wire value like the other
     * subtypes use.
     */
    @Parcelize
    @Serializable
    @SerialName("au.com.valdevan.domain.model.GenericSection.Unknown")
    data object Unknown: GenericSection {
        override val id: String = "_unknown_"
        override val title: String? = null
        override val description: String? = null
        override val content: List<GenericContent>? = null
        override val footnote: String? = null
        override val backgroundColour: String? = null
    }

    /**
     * The description, backgroundColour and footnote fields default to null, so a "list" object
     * may leave those keys out.
     */
    @Parcelize
    @Serializable
    @SerialName("list")
    data class ListSection(
        override val id: String,
        override val title: String?,
        override val content: List<GenericContent>?,
        override val description: String? = null,
        override val backgroundColour: String? = null,
        override val footnote: String? = null
    ) : GenericSection

    @Parcelize
    @Serializable
    @SerialName("tiles")
    data class TileSection(
        val expand: Expand?,
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val content: List<GenericContent>?,
        override val footnote: String?,
        override val backgroundColour: String?
    ) : GenericSection

    /**
     * The JSON strings "standard" and "carousel" map to these constants through their SerialName
     * values.
     */
    @Serializable
    enum class RenderingType {
        @SerialName("standard")
        Standard,

        @SerialName("carousel")
        Carousel
    }
}
