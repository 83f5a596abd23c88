/*
 * Models the rows a content section can show as a closed set of variants: a header, a detail row,
 * a wrapped card, a spacer and a footer. Each variant implements sameContent against any other
 * item, so a caller comparing old and new lists can tell whether a row's shown content changed.
 */
package au.com.valdevan.domain.model.contentSection

import au.com.valdevan.domain.model.feed.BaseCard

sealed class SectionContentItem {
    abstract fun sameContent(targetItem: SectionContentItem): Boolean

    data class Header(
        val title: String?
    ) : SectionContentItem() {
        override fun sameContent(targetItem: SectionContentItem): Boolean {
            return title == (targetItem as? Header)?.title
        }
    }

    data class ListContent(
        val icon: String?,
        val title: String?,
        val titleDetail: String?,
        val subtitle: String?
    ) : SectionContentItem() {
        /**
         * Each visibility flag treats null and empty alike, so a blank string hides that part just
         * as a missing one does.
         */
        val showIcon: Boolean get() = !icon.isNullOrEmpty()
        val showTitle: Boolean get() = !title.isNullOrEmpty()
        val showSubtitle: Boolean get() = !subtitle.isNullOrEmpty()

        override fun sameContent(targetItem: SectionContentItem): Boolean {
            // A target of another variant ends the check with false before any field is compared.
            val content = targetItem as? ListContent ?: return false
            return icon == content.icon && title == content.title && titleDetail == content.titleDetail && subtitle == content.subtitle
        }
    }

    data class CardContent<Card: BaseCard>(
        val card: Card
    ) : SectionContentItem() {
        override fun sameContent(targetItem: SectionContentItem): Boolean {
            return card == (targetItem as? CardContent<*>)?.card
        }
    }

    data class Space(
        val showDivider: Boolean = false
    ) : SectionContentItem() {
        override fun sameContent(targetItem: SectionContentItem): Boolean {
            // Compares references, so only the very same instance matches; an equal but separate
            // Space counts as different.
            return targetItem === this
        }
    }

    data class Footer(val footNote: String?) : SectionContentItem() {
        override fun sameContent(targetItem: SectionContentItem): Boolean {
            return footNote == (targetItem as? Footer)?.footNote
        }
    }
}
