/*
 * Works like CardItemBinder and hands each item to renderer.cardDelegate.bind by a fixed kind. It
 * has its own five-way numbering, and for most kinds it binds into a view nested inside the
 * binding rather than into cardView.
 */
package app.feed.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.account.menu.SeparatorItem
import app.benefits.header.ViewBinder
import app.ui.binding.CardImageGradientBinding
import app.ui.binding.CardTextBinding2
import app.ui.binding.FeedCardBinding5
import app.ui.binding.ImageCardBinding
import app.ui.binding.IllustrationCardBinding
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText

class CardRootBinder(
    private val renderer: PriteRixPersistence,
    private val binding: ViewDataBinding,
    private val kind: Int,
) : ViewBinder {

    /**
     * Here kind 0 is a gradient card and 1 is a text card, the reverse of CardItemBinder. Every
     * kind from 4 up, and any negative kind, is treated as an illustration card.
     */
    override fun bindView(view: View, item: Any) {
        when (kind) {
            0 -> update(item as CardImageGradient)
            1 -> update(item as CardText)
            2 -> update(item as CardImageTop)
            3 -> update(item as CardImageBottom)
            else -> update(item as CardIllustration)
        }
    }

    /**
     * Only kind 0 binds into cardView. Kinds 1 to 3 and the fallback bind into the root of a child
     * binding: mSectionSpacer, includedBinding or illustrationBinding. The
     * CardImageGradientBinding cast refers to the class imported under that name, not to the
     * CardImageGradientBinding3 aliased in CardItemBinder.
     */
    override fun update(item: Any) {
        when (kind) {
            0 -> renderer.cardDelegate.bind(item as CardImageGradient,
                (binding as CardImageGradientBinding).cardView)

            1 -> renderer.cardDelegate.bind(item as CardText,
                (binding as CardTextBinding2).mSectionSpacer.root)

            2 -> renderer.cardDelegate.bind(item as CardImageTop,
                (binding as FeedCardBinding5).includedBinding.root)

            3 -> renderer.cardDelegate.bind(item as CardImageBottom,
                (binding as ImageCardBinding).includedBinding.root)

            else -> renderer.cardDelegate.bind(item as CardIllustration,
                (binding as IllustrationCardBinding).illustrationBinding.root)

        }
    }

    override fun setCallback(callback: SeparatorItem) {
        when (kind) {
            0 -> {
                callback as CardImageGradient

            }

            1 -> {
                callback as CardText
            }

            2 -> {
                callback as CardImageTop
            }

            3 -> {
                callback as CardImageBottom
            }

            else -> {
                callback as CardIllustration
            }

        }
    }
}
