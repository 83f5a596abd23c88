/*
 * Binds a feed card model into a generated data-binding layout. The kind fixed at construction
 * picks both the model class the item is cast to and the binding whose cardView receives it.
 * bindView forwards to update with the same per-kind casts, so the two tables must change
 * together. The rendering itself is done by renderer.cardDelegate.bind. If the kind, item and
 * binding do not match, the first cast throws ClassCastException.
 */
package app.feed.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.account.menu.SeparatorItem
import app.benefits.header.ViewBinder
import app.ui.binding.AbstractFeedCardBinding
import app.ui.binding.CardImageGradientBinding3 as CardImageGradientBinding
import app.ui.binding.CardSectionBinding
import app.ui.binding.CardTextBinding2
import app.ui.binding.FeedCardAbstractBinding
import app.ui.binding.FeedCardBaseBinding
import app.ui.binding.FeedCardBinding5
import app.ui.binding.FeedCardBinding6
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText

/**
 * The binding passed here and every item bound later must fit the same kind, because each call
 * recasts both by that number.
 */
class CardItemBinder(
    private val renderer: CardRenderer,
    private val binding: ViewDataBinding,
    private val kind: Int,
) : ViewBinder {

    /**
     * view is not used. The item is checked against the kind's model class here and again in
     * update. Kinds 1 and 2 both take CardImageGradient, 3 and 4 CardImageBottom, 5 and 6
     * CardImageTop, and 7 and 8 CardIllustration.
     */
    override fun bindView(view: View, item: Any) {
        when (kind) {
            0 -> update(item as CardText)
            1 -> update(item as CardImageGradient)
            2 -> update(item as CardImageGradient)
            3 -> update(item as CardImageBottom)
            4 -> update(item as CardImageBottom)
            5 -> update(item as CardImageTop)
            6 -> update(item as CardImageTop)
            7 -> update(item as CardIllustration)
            8 -> update(item as CardIllustration)
            else -> update(item as CardText)
        }
    }

    /**
     * Example: kind 4 casts the item to CardImageBottom and the binding to
     * FeedCardAbstractBinding, then binds into that binding's cardView. Any kind outside 0 to 8 is
     * treated as text, but it uses CardTextBinding2 rather than kind 0's FeedCardBaseBinding.
     */
    override fun update(item: Any) {
        when (kind) {
            0 -> renderer.cardDelegate.bind(item as CardText,
                (binding as FeedCardBaseBinding).cardView
            )

            // CardImageGradientBinding here is the import alias for CardImageGradientBinding3.
            1 -> renderer.cardDelegate.bind(item as CardImageGradient,
                (binding as CardImageGradientBinding).cardView)

            2 -> renderer.cardDelegate.bind(item as CardImageGradient,
                (binding as AbstractFeedCardBinding).cardView)

            3 -> renderer.cardDelegate.bind(item as CardImageBottom,
                (binding as ImageCardBinding).cardView)

            4 -> renderer.cardDelegate.bind(item as CardImageBottom,
                (binding as FeedCardAbstractBinding).cardView)

            5 -> renderer.cardDelegate.bind(item as CardImageTop,
                (binding as FeedCardBinding5).cardView)

            6 -> renderer.cardDelegate.bind(item as CardImageTop,
                (binding as FeedCardBinding6).cardView)

            7 -> renderer.cardDelegate.bind(item as CardIllustration,
                (binding as IllustrationCardBinding).cardView)

            8 -> renderer.cardDelegate.bind(item as CardIllustration,
                (binding as CardSectionBinding).cardView)

            else -> renderer.cardDelegate.bind(item as CardText,
                (binding as CardTextBinding2).cardView)

        }
    }

    override fun setCallback(callback: SeparatorItem) {
        when (kind) {
            0 -> {
                callback as CardText
            }

            1 -> {
                callback as CardImageGradient
            }

            2 -> {
                callback as CardImageGradient
            }

            3 -> {
                callback as CardImageBottom
            }

            4 -> {
                callback as CardImageBottom
            }

            5 -> {
                callback as CardImageTop
            }

            6 -> {
                callback as CardImageTop
            }

            7 -> {
                callback as CardIllustration
            }

            8 -> {
                callback as CardIllustration
            }

            else -> {
                callback as CardText
            }

        }
    }
}
