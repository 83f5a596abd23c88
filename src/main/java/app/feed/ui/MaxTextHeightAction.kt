package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.ui.binding.CardImageGradientBinding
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

/**
 * Runs the max text height calculation for the binding class chosen by kind and passes the flag
 * through. This kind numbering is not the one used by CardItemBinder, so the same number can mean
 * a different binding here.
 */
class MaxTextHeightAction(
    private val binding: ViewDataBinding,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(first: Boolean) {
        when (kind) {
            0 -> calculateMaxTextHeight(binding as CardTextBinding2, first)
            1 -> calculateMaxTextHeight(binding as FeedCardBinding5, first)
            2 -> calculateMaxTextHeight(binding as ImageCardBinding, first)
            3 -> calculateMaxTextHeight(binding as IllustrationCardBinding, first)
            4 -> calculateMaxTextHeight(binding as CardImageGradientBinding, first)
            5 -> calculateMaxTextHeight(binding as FeedCardBaseBinding, first)
            6 -> calculateMaxTextHeight(binding as AbstractFeedCardBinding, first)
            7 -> calculateMaxTextHeight(binding as FeedCardAbstractBinding, first)
            8 -> calculateMaxTextHeight(binding as FeedCardBinding5, first)
            9 -> {
                // Defer the height calculation until the body text has been laid out
                val body = (binding as CardTextBinding2).mSectionSpacer.body
                // Captures binding and first now, so the deferred calculation still sees this
                // call's flag when the layout listener fires.
                val getMaxTextHeight = ContactStateLambda(binding, first)
                body.viewTreeObserver.addOnGlobalLayoutListener(
                    TextLineLimiter(body, body, getMaxTextHeight)
                )
            }
            10 -> calculateMaxTextHeight(binding as ImageCardBinding, first)
            11 -> calculateMaxTextHeight(binding as CardImageGradientBinding, first)
            12 -> calculateMaxTextHeight(binding as IllustrationCardBinding, first)
            13 -> calculateMaxTextHeight(binding as FeedCardBinding6, first)
            else -> calculateMaxTextHeight(binding as CardSectionBinding, first)
        }
    }
}
