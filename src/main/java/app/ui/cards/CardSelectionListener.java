/*
 * Single-method callback invoked with the Card that was selected.
 */
package app.ui.cards;

import app.model.Card;

public interface CardSelectionListener {

    void onCardSelected(Card card);

}
