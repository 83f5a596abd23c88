package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.ActionV2
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardImageGradient(
    override val image: String?,
    override val icon: String?,
    override val badgeTitle: String?,
    override val caption: String?,
    override val title: String?,
    override val body: String?,
    override val button: String?,
    override val secondaryButton: String?,
    override val footnote: String?,
    override val action: ActionV2?,
    override val contextMenu: List<ActionV2>?,
    override val secondaryAction: ActionV2?,
    override val sectionBackground: String? = "surface",
) : BaseImageCard(
    image = image,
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
)
