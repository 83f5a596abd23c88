/*
 * Feed event naming a card to dismiss, given by the carousel's position and the card's position
 * inside that carousel. Two events are equal only when both positions match, and hashing and
 * toString use the same two fields.
 */
package app.feed.ui;

import androidx.lifecycle.m0_2;

public final class DismissCardFromCarousel
extends FeedEvent {
    public final int carouselPosition;
    public final int cardPositionInCarousel;

    public DismissCardFromCarousel(int n, int n2) {
        this.carouselPosition = n;
        this.cardPositionInCarousel = n2;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DismissCardFromCarousel)) {
            return false;
        }
        object = (DismissCardFromCarousel)object;
        if (this.carouselPosition != ((DismissCardFromCarousel)object).carouselPosition) {
            return false;
        }
        return this.cardPositionInCarousel == ((DismissCardFromCarousel)object).cardPositionInCarousel;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so carousel 2 and card 3 hash to 2*31 + 3 =
        // 65.
        return Integer.hashCode(this.cardPositionInCarousel) + Integer.hashCode(this.carouselPosition) * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DismissCardFromCarousel(carouselPosition=");
        stringBuilder.append(this.carouselPosition);
        stringBuilder.append(", cardPositionInCarousel=");
        return m0_2.f(this.cardPositionInCarousel, ")", stringBuilder);
    }
}
