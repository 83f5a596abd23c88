/*
 * Adds an optional image to the base card and lets it gate the divider. The constructor forwards
 * every shared field to BaseCard but not contextMenu, which stays at its empty default unless a
 * subclass overrides it.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.ActionV2

abstract class BaseImageCard(
    open val image: String?,
    override val badgeTitle: String?,
    override val icon: String?,
    override val caption: String?,
    override val title: String?,
    override val body: String?,
    override val button: String?,
    override val secondaryButton: String?,
    override val footnote: String?,
    override val action: ActionV2?,
    override val secondaryAction: ActionV2?,
    override val sectionBackground: String?
) : BaseCard(
    icon = icon,
    badgeTitle = badgeTitle,
    caption = caption,
    title = title,
    body = body,
    button = button,
    secondaryButton = secondaryButton,
    footnote = footnote,
    action = action,
    secondaryAction = secondaryAction,
    sectionBackground = sectionBackground,
) {

    /**
     * A divider now needs a footnote, content and a non-empty image, so it stays hidden without an
     * image even when the base rule holds.
     */
    override val showDivider: Boolean
        get() = super.showDivider && showImage

    val showImage: Boolean
        get() = !image.isNullOrEmpty()

}
