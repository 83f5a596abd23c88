package app.sectioncontent

import au.com.valdevan.R
import au.com.valdevan.domain.model.contentSection.SectionContentItem
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText
import cf.g_2
import cf.h_2

class CardContentBinder : h_2 {
    /**
     * This binder only accepts SectionContentItem.CardContent; any other data fails the cast.
     */
    override fun a(config: g_2, position: Int, data: Any?) {
        data as SectionContentItem.CardContent
        config.b()

        // Picks the item layout from the concrete card type; variable id 0 means no binding variable.
        when (data.card) {
            is CardText -> {
                config.b = 0
                config.c = R.layout.claim_section_card_text
            }
            is CardImageTop -> {
                config.b = 0
                config.c = R.layout.claim_section_card_image_top
            }
            is CardImageBottom -> {
                config.b = 0
                config.c = R.layout.claim_section_card_image_bottom
            }
            is CardIllustration -> {
                config.b = 0
                config.c = R.layout.claim_section_card_illustration
            }
            is CardImageGradient -> {
                config.b = 0
                config.c = R.layout.claim_section_card_image_gradient
            }
        }
    }
}
