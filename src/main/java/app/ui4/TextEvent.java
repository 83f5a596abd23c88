/*
 * A SummaryItem that carries one text value, fixed when it is constructed.
 */
package app.ui4;

public final class TextEvent extends SummaryItem {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }

}
