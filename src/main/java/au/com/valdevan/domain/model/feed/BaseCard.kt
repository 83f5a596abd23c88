/*
 * Holds the optional text, icon and actions shared by feed cards, and derives from them which
 * parts of a card should show. Text flags treat null and empty strings alike as absent. Container
 * flags combine the flags beneath them, so a card's layout follows from its fields alone.
 */
package au.com.valdevan.domain.model.feed

import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2

abstract class BaseCard(
    open val icon: String?,
    open val badgeTitle: String?,
    open val caption: String?,
    open val title: String?,
    open val body: String?,
    open val button: String?,
    open val secondaryButton: String?,
    open val footnote: String?,
    open val action: ActionV2?,
    open val secondaryAction: ActionV2?,
    open val sectionBackground: String?,
    open val contextMenu: List<ActionV2>? = emptyList()
) : Parcelable {

    val hasContextMenu: Boolean
        get() = !contextMenu.isNullOrEmpty()

    val showBadge: Boolean
        get() = !badgeTitle.isNullOrEmpty()

    val showBody: Boolean
        get() = !body.isNullOrEmpty()

    /**
     * A label alone is not enough: button "Open" with a null action stays hidden.
     */
    val showButton: Boolean
        get() = action != null && !button.isNullOrEmpty()

    val showButtonContainer: Boolean
        get() = showButton || showSecondaryButton

    val showCaption: Boolean
        get() = !caption.isNullOrEmpty()

    val showCaptionTitleContainer: Boolean
        get() = showCaption || showTitle

    /**
     * Open so subclasses can change what counts as content, and showDivider reads whichever
     * version is in effect.
     */
    open val showContent: Boolean
        get() = showTextContainer || showButton

    open val showDivider: Boolean
        get() = showFootnote && showContent

    val showFootnote: Boolean
        get() = !footnote.isNullOrEmpty()

    /**
     * Unlike the text flags, an empty icon string still counts as present.
     */
    val showIcon: Boolean
        get() = icon != null

    val showPrimaryButtonIcon: Boolean
        get() = action?.type == ActionV2.Type.WebLink

    val showSecondaryButton: Boolean
        get() = secondaryAction != null && !secondaryButton.isNullOrEmpty()

    val showSecondaryButtonIcon: Boolean
        get() = secondaryAction?.type == ActionV2.Type.WebLink

    val showTextContainer: Boolean
        get() = showCaptionTitleContainer || showBody || showBadge

    val showTitle: Boolean
        get() = !title.isNullOrEmpty()
}
