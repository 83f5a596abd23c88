package app.feed.ui

import android.view.View
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText

/** The host of the feed card binders: its delegate draws each kind of card on its binding's card view. */
interface CardRenderer {
    val cardDelegate: Delegate

    interface Delegate {
        fun bind(card: CardText, view: View)
        fun bind(card: CardImageGradient, view: View)
        fun bind(card: CardImageBottom, view: View)
        fun bind(card: CardImageTop, view: View)
        fun bind(card: CardIllustration, view: View)
    }
}
