/*
 * Converts domain sections into UI labels. Alert sections become AlertItems of MessageItem, list
 * sections become a ListSection of RowItem, and card sections become a CardsSection of AlertCard.
 * In each case a null content list becomes an empty list, and filterNotNull drops entries that are
 * null or fail conversion.
 */
package au.com.valdevan.domain.model

import app.ui.cards2.AlertCard
import app.ui.cards2.AlertItems
import app.ui.cards2.ButtonItem
import app.ui.cards2.CardsSection
import app.ui.cards2.BaseLabel
import app.ui.cards2.ListSection
import app.ui.cards2.MessageItem
import app.ui.cards2.RowItem
import app.ui.cards2.SubtitleItem
import au.com.valdevan.domain.model.alert.AlertType
import timber.log.Timber

/**
 * Unknown and any unmatched subtype return null, so callers must handle a missing label.
 */
fun GenericSection.toGenericDetailSectionType(): BaseLabel? {
    return when(this) {
        is GenericSection.AlertSection -> AlertItems(content?.map {
                        // A null entry maps to null and is then removed by filterNotNull.
                        it?.toAlertMessage()
            }?.filterNotNull() ?: listOf())

        is GenericSection.ListSection -> {

            ListSection(title, footnote,  content?.map {
                it?.toItemType()
            }?.filterNotNull() ?: listOf())

        }
        is GenericSection.CardSection -> {
            CardsSection(title, content?.map {
                it?.toAlertCard()
            }?.filterNotNull() ?: listOf())
        }

        GenericSection.Unknown -> null
        else -> null
    }
}

private fun GenericContent.toAlertCard(): AlertCard? {
    // Only content whose type matches the AlertCard type string becomes a card. Any other content
    // is logged and returns null, so the section drops it.
    return if (type == GenericContent.ContentType.AlertCard.type) {
        // A missing title, body or severity becomes an empty string.
        AlertCard(title ?: "", body ?: "", severity ?: "", action, secondaryAction)
    }
    else {
        Timber.d("Invalid type for AlertCard")
        null
    }
}

/**
 * The description is used when present; otherwise detail supplies the message text.
 */
private fun GenericContent.toAlertMessage() = MessageItem(title, description ?: detail, AlertType.Companion.valueOf(severity), action)


private fun GenericContent.toItemType(): RowItem? {
    // Detail and Subtitle both build a SubtitleItem and differ only in which field gives the
    // second line. Any other type returns null and is filtered out.
    return when(type){
        GenericContent.ContentType.Button.type ->
            ButtonItem(title ?: "", trailingIcon, action)
        GenericContent.ContentType.Detail.type ->
            SubtitleItem(title ?: "", detail, trailingIcon)
        GenericContent.ContentType.Subtitle.type ->
            SubtitleItem(title ?: "", subtitle, trailingIcon)
        else -> null
    }
}
