/*
 * A state-update function that adds a link event: kind 0 puts a ShowCustomTabEvent into a
 * DirectDebitFrequencyState, and any other kind puts an OpenLink into a DirectDebitReviewState.
 * The cast throws if the state has a different type.
 */
package app.directdebit

import app.directdebit3.DirectDebitReviewState
import app.directdebit3.OpenLink
import au.com.valdevan.common.composable.LinkableTextData

class LinkClickHandler(
    val link: LinkableTextData.Link,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as DirectDebitFrequencyState).copy(event = ShowCustomTabEvent(link))
            }

            else -> {
                (value as DirectDebitReviewState).copy(event = OpenLink(link))
            }
        }
    }
}
