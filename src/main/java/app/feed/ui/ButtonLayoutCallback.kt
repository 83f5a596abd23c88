package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.ui.binding.CardImageGradientBinding3
import app.ui.binding.CardTextBinding2
import app.ui.binding.FeedCardBinding5
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding
import au.com.valdevan.domain.model.feed.calculateMaxTextHeight

/**
 * After the buttons of a FeedItemAdapter card are laid out, fits the card's text to the button
 * layout (vertical or not). kind names the card's binding class.
 */
class ButtonLayoutCallback(
    private val binding: ViewDataBinding,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(verticalButtonLayout: Boolean) {
        when (kind) {
            0 -> (binding as CardTextBinding2).calculateMaxTextHeight(verticalButtonLayout)
            1 -> (binding as FeedCardBinding5).calculateMaxTextHeight(verticalButtonLayout)
            2 -> (binding as ImageCardBinding).calculateMaxTextHeight(verticalButtonLayout)
            3 -> (binding as IllustrationCardBinding).calculateMaxTextHeight(verticalButtonLayout)
            else -> (binding as CardImageGradientBinding3).calculateMaxTextHeight(verticalButtonLayout)
        }
    }
}
