package app.editmember

import androidx.databinding.ViewDataBinding
import app.ui.binding.CardTextBinding2
import au.com.valdevan.domain.model.feed.calculateMaxTextHeight

/**
 * Checks whether a cleared email needs attention (type 0), runs a callback when [expanded] is set (type 1)
 * or calculates the maximum card text height (type 2).
 */
class ContactStateLambda(
    private val expanded: Boolean,
    private val receiver: Any?,
    private val type: Int,
) : Function0<Any?> {

    /**
     * This constructor always produces type 2, which calculates the text height.
     */
    constructor(binding: ViewDataBinding, expanded: Boolean) : this(expanded, binding, 2)

    override fun invoke(): Any? = when (type) {
        0 -> {
            val currentState = receiver as EditMemberDetailState
            // This is true only when the email differs from the saved one, is now empty, and the
            // card is not expanded. In other words, a saved non-empty email has been cleared.
            currentState.contactData.email != currentState.email
                    && currentState.email.isEmpty()
                    && expanded.not()
        }

        1 -> {
            if (expanded) {
                // This is an unchecked cast. The callback runs only when expanded is set.
                receiver as () -> Unit
                receiver.invoke()
            }
            Unit
        }

        else -> (receiver as CardTextBinding2).calculateMaxTextHeight(expanded)
    }
}
