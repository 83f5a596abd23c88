/*
 * Defines the serializable shape of the feed response and turns generic content entries into
 * alerts, feed cards and tiles. FeedApiContent wraps a single Data payload that holds page-level
 * styling and a list of GenericSection. The extension functions then convert each GenericContent
 * into a UI model. mapToCardOrNull picks a card item by matching the content's type string against
 * the ContentType constants, and returns null for any other type so callers can skip unsupported
 * entries. mapToTile returns null instead of throwing when a required field is absent.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.GenericSection
import kotlinx.serialization.Serializable
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import app.feed.ui.ExpandableItem
import app.feed.ui.ImageBottomItem
import app.feed.ui.ImageGradientItem
import app.feed.ui.ImageTopItem
import app.feed.ui.IllustrationItem
import app.feed.ui.NeedHelpItem
import app.feed.ui.TextItem
import timber.log.Timber

/**
 * The whole payload sits under a single data key, and deserialization fails if that key is
 * missing.
 */
@Serializable
data class FeedApiContent(
    val data: Data,
) {
    /**
     * Only backgroundColour and sections are non-nullable, so a null value for either fails
     * deserialization; every other field accepts null.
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

/**
 * AlertType.valueOf throws IllegalArgumentException unless severity is exactly the name of an
 * AlertType constant, and the match is case-sensitive, so an alert with an unknown severity aborts
 * the mapping.
 */
fun GenericContent.mapToAlert(): Alert =
    Alert(
        id = this.id,
        action = this.action,
        title = this.title,
        body = this.description,
        type = AlertType.valueOf(this.severity)
    )

/**
 * The layout parameters are passed unchanged into the chosen item. With the defaults, the section
 * position and order are null, the section background is "surface", there is no top padding and
 * the item is not treated as the last in its section.
 */
fun GenericContent.mapToCardOrNull(
    contentSection: Int? = null,
    contentOrder: Int? = null,
    sectionBackgroundColour: String = "surface",
    showTopPadding: Boolean = false,
    lastItemInSection: Boolean = false
): ExpandableItem? =
    when (this.type) {
        // Button labels come from action and secondaryAction, so a missing action gives a null
        // label. The action object itself is also passed on for the click handling.
        GenericContent.ContentType.Text.type -> {
            TextItem(
                id = this.id,
                contentSection = contentSection,
                contentOrder = contentOrder,
                showTopPadding = showTopPadding,
                card = CardText(
                    sectionBackground = sectionBackgroundColour,
                    icon = this.icon,
                    badgeTitle = this.badge?.text,
                    caption = this.caption,
                    title = this.title,
                    body = this.body,
                    button = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    footnote = this.footnote,
                    action = this.action,
                    secondaryAction = this.secondaryAction,
                    contextMenu = this.contextMenu
                ),
                lastItem = lastItemInSection
            )
        }
        // This is the same mapping as the text card plus the content image, which may be null if
        // the content has none.
        GenericContent.ContentType.ImageTop.type -> {
            ImageTopItem(
                id = this.id,
                contentSection = contentSection,
                contentOrder = contentOrder,
                showTopPadding = showTopPadding,
                card = CardImageTop(
                    sectionBackground = sectionBackgroundColour,
                    image = this.image,
                    icon = this.icon,
                    badgeTitle = this.badge?.text,
                    caption = this.caption,
                    title = this.title,
                    body = this.body,
                    button = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    footnote = this.footnote,
                    action = this.action,
                    secondaryAction = this.secondaryAction,
                    contextMenu = this.contextMenu
                ),
                lastItem = lastItemInSection
                )
        }
        // ImageBottomItem is built with positional arguments. The order id, contentSection,
        // contentOrder, showTopPadding, card, last item must keep matching its constructor, or
        // values will land in the wrong parameters.
        GenericContent.ContentType.ImageBottom.type -> {
            ImageBottomItem(
                this.id,
                contentSection,
                contentOrder,
                showTopPadding,
                CardImageBottom(
                    sectionBackground = sectionBackgroundColour,
                    image = this.image,
                    icon = this.icon,
                    badgeTitle = this.badge?.text,
                    caption = this.caption,
                    title = this.title,
                    body = this.body,
                    button = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    footnote = this.footnote,
                    action = this.action,
                    secondaryAction = this.secondaryAction,
                    contextMenu = this.contextMenu
                ),
                lastItemInSection
            )
        }
        GenericContent.ContentType.ImageGradient.type -> {
            ImageGradientItem(
                id = this.id,
                contentOrder = contentOrder,
                showTopPadding = showTopPadding,
                contentSection = contentSection,
                card = CardImageGradient(
                    image = this.image,
                    icon = this.icon,
                    badgeTitle = this.badge?.text,
                    caption = this.caption,
                    title = this.title,
                    sectionBackground = sectionBackgroundColour,
                    body = this.body,
                    button = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    footnote = this.footnote,
                    action = this.action,
                    secondaryAction = this.secondaryAction,
                    contextMenu = this.contextMenu
                ),
                lastItem = lastItemInSection
            )
        }
        // Only illustration cards get a cardBackground. It uses the content's own backgroundColour
        // when one is set and falls back to the section colour otherwise, so with the defaults a
        // null colour becomes "surface".
        GenericContent.ContentType.Illustration.type -> {
            IllustrationItem(
                id = this.id,
                contentSection = contentSection,
                contentOrder = contentOrder,
                showTopPadding = showTopPadding,
                card = CardIllustration(
                    sectionBackground = sectionBackgroundColour,
                    image = this.image,
                    icon = this.icon,
                    badgeTitle = this.badge?.text,
                    caption = this.caption,
                    title = this.title,
                    body = this.body,
                    button = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    footnote = this.footnote,
                    action = this.action,
                    secondaryAction = this.secondaryAction,
                    contextMenu = this.contextMenu,
                    cardBackground = this.backgroundColour
                                    ?: sectionBackgroundColour
                                ),
                lastItem = lastItemInSection
                )
        }
        // The help card ignores every layout parameter and the section background. It also drops
        // the badge, caption, footnote, image and context menu, keeping only the icon, texts and
        // the two actions.
        GenericContent.ContentType.NeedHelp.type -> {
            NeedHelpItem(
                card = NeedHelpCard(
                    icon = this.icon,
                    title = this.title,
                    body = this.body,
                    primaryButton = this.action?.label,
                    secondaryButton = this.secondaryAction?.label,
                    action = this.action,
                    secondaryAction = this.secondaryAction
                ),
                id = this.id
            )
        }
        else -> null
    }

/*
Returns null when a mandatory field (id, action, title or icon) is missing
 */
fun GenericContent.mapToTile(): Tile? {
    // Each !! throws NullPointerException on a null value, and the catch below turns that into
    // null. One missing id, action, title or icon therefore discards the whole tile, while badge
    // and backgroundColour may stay null. A NullPointerException raised inside the Tile
    // constructor is caught the same way.
    return try {
        Tile(
            id = this.id!!,
            action = this.action!!,
            title = this.title!!,
            badge = this.badge,
            backgroundColour = this.backgroundColour,
            icon = this.icon!!
        )
    } catch (e: NullPointerException) {
        // The exception is logged at error level, but the message does not say which field was
        // null.
        Timber.e(e, "Mandatory field value is null")
        null
    }
}
