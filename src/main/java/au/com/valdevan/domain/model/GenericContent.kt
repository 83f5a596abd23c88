/*
 * Describes one piece of displayable content that kotlinx.serialization can decode and Parcelize
 * lets pass between Android components, plus an enum of known type strings.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only type, id and title lack defaults, so callers must supply them, though each may be null;
 * type is a plain String, so values outside ContentType still decode.
 */
@Parcelize
@Serializable
data class GenericContent(
    val type: String?,
    val id: String?,
    val title: String?,
    val badge: Badge? = null,
    val titleDetail: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val body: String? = null,
    val footnote: String? = null,
    val action: ActionV2? = null,
    val secondaryAction: ActionV2? = null,
    val backgroundColour: String? = null,
    val severity: String? = null,
    val caption: String? = null,
    val analytics: AnalyticsPayload? = null,
    val trailingIcon: String? = null,
    val detail: String? = null,
    val contextMenu: List<ActionV2>? = null,
) : Parcelable {

    /**
     * Each constant holds its wire string in type, e.g. ImageTop holds imageTop, which differs in
     * case from the constant name.
     */
    @Parcelize
    enum class ContentType(val type: String) : Parcelable {
        ImageTop("imageTop"),
        ImageBottom("imageBottom"),
        ImageGradient("imageGradient"),
        Text("text"),
        Illustration("illustration"),
        NeedHelp("needHelp"),
        Subtitle("subtitle"),
        Button("button"),
        Detail("detail"),
        AlertCard("alertCard");
    }
}
