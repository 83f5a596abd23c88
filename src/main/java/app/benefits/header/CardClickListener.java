package app.benefits.header;

/**
 * What a card's binding hands its clicks to: a ViewBinder, given the card's action.
 */
public interface CardClickListener extends ViewBinder {
}
