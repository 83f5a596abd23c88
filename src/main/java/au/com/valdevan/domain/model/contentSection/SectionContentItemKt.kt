/*
 * Converts a generic content record into a section item by matching its type string against known
 * content types. Five types become card variants wrapped in CardContent, the subtitle type becomes
 * a plain ListContent row, and any other type yields null, so callers can drop it.
 */
@file:JvmName("SectionContentItemKt")

package au.com.valdevan.domain.model.contentSection

import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText

fun GenericContent.mapToSectionContentItem(): SectionContentItem? {
    return when {
        // Badge and action fields are read null-safely, so a missing badge or action passes null
        // text and label while the action objects themselves are still passed whole.
        type == GenericContent.ContentType.Text.type -> {
            CardText(icon, badge?.text, caption, title, body, action?.label, secondaryAction?.label, footnote, action, secondaryAction, contextMenu = contextMenu).run {
                SectionContentItem.CardContent(this)
            }
        }

        type == GenericContent.ContentType.ImageTop.type -> {
            // Here contextMenu goes positionally ahead of secondaryAction, whereas CardText
            // receives it by name.
            CardImageTop(image, icon, badge?.text, caption, title, body, action?.label, secondaryAction?.label, footnote, action, contextMenu, secondaryAction).run {
                SectionContentItem.CardContent(this)
            }
        }

        type == GenericContent.ContentType.ImageBottom.type -> {
            CardImageBottom(image, icon, badge?.text, caption, title, body, action?.label, secondaryAction?.label, footnote, action, contextMenu, secondaryAction).run {
                SectionContentItem.CardContent(this)
            }
        }

        type == GenericContent.ContentType.Illustration.type -> {
            // Only the illustration card receives the content's background colour, passed by name
            // as cardBackground.
            CardIllustration(image, icon, badge?.text, caption, title, body, action?.label, secondaryAction?.label, footnote, action, contextMenu, secondaryAction, cardBackground = backgroundColour).run {
                SectionContentItem.CardContent(this)
            }
        }

        type == GenericContent.ContentType.ImageGradient.type -> {
            CardImageGradient(image, icon, badge?.text, caption, title, body, action?.label, secondaryAction?.label, footnote, action, contextMenu, secondaryAction).run {
                SectionContentItem.CardContent(this)
            }
        }

        type == GenericContent.ContentType.Subtitle.type -> {
            SectionContentItem.ListContent(icon, title, titleDetail, subtitle)
        }

        else -> null
    }
}
