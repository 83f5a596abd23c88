/*
 * Chooses the row layout for each card item in a section list. The binding adapter calls
 * onItemBind once per card item, and the concrete type of its card picks one of five layouts. No
 * binding variable is set for any of them.
 */
package app.sectioncontent

import au.com.valdevan.R
import au.com.valdevan.domain.model.contentSection.SectionContentItem
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class CardContentBinder : OnItemBind<SectionContentItem.CardContent<*>> {
    /**
     * If data.card matches none of the five card types, nothing here sets the variable id or the
     * layout.
     */
    override fun onItemBind(config: ItemBinding<*>, position: Int, data: SectionContentItem.CardContent<*>) {
        data as SectionContentItem.CardContent<*>
        // Drops extras left from an earlier bind, so they do not carry over to this card.
        config.clearExtras()

        // Picks the item layout from the concrete card type; variable id 0 means no binding variable.
        when (data.card) {
            is CardText -> {
                config.variableId(0)
                config.layoutRes(R.layout.claim_section_card_text)
            }
            is CardImageTop -> {
                config.variableId(0)
                config.layoutRes(R.layout.claim_section_card_image_top)
            }
            is CardImageBottom -> {
                config.variableId(0)
                config.layoutRes(R.layout.claim_section_card_image_bottom)
            }
            is CardIllustration -> {
                config.variableId(0)
                config.layoutRes(R.layout.claim_section_card_illustration)
            }
            is CardImageGradient -> {
                config.variableId(0)
                config.layoutRes(R.layout.claim_section_card_image_gradient)
            }
        }
    }
}
