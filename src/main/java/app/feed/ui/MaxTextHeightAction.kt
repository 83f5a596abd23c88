/*
 * Acts as a (Boolean) -> Unit callback that runs calculateMaxTextHeight on a card binding. kind
 * chooses the binding class to cast to, and first is passed through unchanged. Several kinds share
 * a binding class: 1 and 8 use FeedCardBinding5, 2 and 10 ImageCardBinding, 3 and 12
 * IllustrationCardBinding, and 4 and 11 CardImageGradientBinding3.
 */
package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.ui.binding.CardImageGradientBinding3
import app.ui.binding.CardTextBinding2
import app.ui.binding.CardSectionBinding
import app.ui.binding.FeedCardAbstractBinding
import app.ui.binding.FeedCardBinding5
import app.ui.binding.FeedCardBinding6
import app.ui.binding.FeedCardBaseBinding
import app.ui.binding.AbstractFeedCardBinding
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding
import app.editmember.ContactStateLambda
import app.image.TextLineLimiter
import au.com.valdevan.domain.model.feed.calculateMaxTextHeight

class MaxTextHeightAction(
    private val binding: ViewDataBinding,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(first: Boolean) {
        when (kind) {
            0 -> (binding as CardTextBinding2).calculateMaxTextHeight(first)
            1 -> (binding as FeedCardBinding5).calculateMaxTextHeight(first)
            2 -> (binding as ImageCardBinding).calculateMaxTextHeight(first)
            3 -> (binding as IllustrationCardBinding).calculateMaxTextHeight(first)
            4 -> (binding as CardImageGradientBinding3).calculateMaxTextHeight(first)
            5 -> (binding as FeedCardBaseBinding).calculateMaxTextHeight(first)
            6 -> (binding as AbstractFeedCardBinding).calculateMaxTextHeight(first)
            7 -> (binding as FeedCardAbstractBinding).calculateMaxTextHeight(first)
            8 -> (binding as FeedCardBinding5).calculateMaxTextHeight(first)
            // This is the only kind that does not compute at once. It registers a TextLineLimiter
            // on the body view, passing body for both view arguments along with a
            // ContactStateLambda built from this binding and flag.
            9 -> {
                // Defer the height calculation until the body text has been laid out
                val body = (binding as CardTextBinding2).mSectionSpacer.bodyView
                val getMaxTextHeight = ContactStateLambda(binding, first)
                body.viewTreeObserver.addOnGlobalLayoutListener(
                    TextLineLimiter(body, body, getMaxTextHeight)
                )
            }
            10 -> (binding as ImageCardBinding).calculateMaxTextHeight(first)
            11 -> (binding as CardImageGradientBinding3).calculateMaxTextHeight(first)
            12 -> (binding as IllustrationCardBinding).calculateMaxTextHeight(first)
            // Kind 13 is the only FeedCardBinding6 case. Kind 14 and above, and negative kinds,
            // fall through to CardSectionBinding.
            13 -> (binding as FeedCardBinding6).calculateMaxTextHeight(first)
            else -> (binding as CardSectionBinding).calculateMaxTextHeight(first)
        }
    }
}
