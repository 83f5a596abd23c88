/*
 * Builds the claims landing list for its fragment. Item ids come straight from positions. A
 * CardTextBinding2 is filled with a fixed empty-claims card taken from string and dimension
 * resources, and every other binding is handed to the base class.
 */
package app.claims.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.benefits.header.CardItem
import app.ui.adapter.ContentModel
import app.ui.binding.CardTextBinding2
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardText
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment

class ClaimsLandingAdapter(
    val fragment: ClaimsLandingFragment
) : ContentModel<CardItem>() {

    init {
        m(true)
    }

    /**
     * The id equals the adapter position, so position 3 always gets id 3 and an id follows the
     * slot, not the item shown in it.
     */
    override fun b(position: Int) = position.toLong()

    /**
     * The item is ignored for CardTextBinding2, which always gets the same card. The item only
     * reaches the base class for other bindings.
     */
    override fun bindItem(binding: ViewDataBinding, position: Int, sectionPosition: Int, itemPosition: Int, item: CardItem?) {
        when (binding) {
            is CardTextBinding2 -> binding.run {
                val ctx = fragment
                // The card's own action is an empty ActionV2. The fragment's pageListener is
                // attached separately as primaryAction.
                cardText = CardText(
                    "internal:claimOutline",
                    null,
                    null,
                    ctx.resources.getString(R.string.claims_empty_card_heading),
                    ctx.resources.getString(R.string.claims_empty_card_description),
                    ctx.resources.getString(R.string.claims_empty_card_action_text),
                    null,
                    null,
                    ActionV2(),
                    null
                )
                primaryAction = fragment.pageListener
                cornerRadius = ctx.resources.getDimensionPixelSize(R.dimen.default_corner_radius)
                showTitle = true
                // The cast requires the parent to supply MarginLayoutParams or it throws.
                // Assigning layoutParams back applies the new top, left and right margins to the
                // view.
                root.let {
                    ( it.layoutParams as ViewGroup.MarginLayoutParams).run {
                        topMargin = ctx.resources.getDimensionPixelSize(R.dimen.medium_spacing)
                        leftMargin = ctx.resources.getDimensionPixelSize(R.dimen.medium_spacing)
                        rightMargin = ctx.resources.getDimensionPixelSize(R.dimen.medium_spacing)
                        it.layoutParams = this
                    }
                }
            }
            else -> super.bindItem(binding, position, sectionPosition, itemPosition, item)
        }
    }

}
