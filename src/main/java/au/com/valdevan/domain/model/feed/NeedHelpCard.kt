/*
 * Holds optional card content and two optional actions, and derives visibility flags from them.
 * Each text part shows when it is non-empty, and each button shows only when it has both a
 * non-empty label and an action. A button's icon shows when its action is a web link, and the
 * grouped text and button flags combine the individual checks.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.ActionV2

class NeedHelpCard(
    val icon: String?,
    val title: String?,
    val body: String?,
    val primaryButton: String?,
    val secondaryButton: String?,
    val action: ActionV2?,
    val secondaryAction: ActionV2?
) {
    fun getShowIcon(): Boolean {
        return !icon.isNullOrEmpty()
    }

    fun getShowTitle(): Boolean {
        return !title.isNullOrEmpty()
    }

    fun getShowBody(): Boolean {
        return !body.isNullOrEmpty()
    }

    /**
     * A null action never equals WebLink, so the result is false.
     */
    fun getShowPrimaryButtonIcon(): Boolean {
        return this.action?.type == ActionV2.Type.WebLink
    }

    fun getShowSecondaryButtonIcon(): Boolean {
        return this.secondaryAction?.type == ActionV2.Type.WebLink
    }

    fun getShowPrimaryButton(): Boolean {
        return action != null && !primaryButton.isNullOrEmpty()
    }

    fun getShowSecondaryButton(): Boolean {
        return secondaryAction != null && !secondaryButton.isNullOrEmpty()
    }

    fun getShowText(): Boolean {
        return getShowTitle() || getShowBody()
    }

    fun getShowButtons(): Boolean {
        return getShowPrimaryButton() || getShowSecondaryButton()
    }
}
