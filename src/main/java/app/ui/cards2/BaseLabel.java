/*
 * Abstract holder of a label string fixed at construction; subclasses may override getLabel.
 */
package app.ui.cards2;

public abstract class BaseLabel {
    public final String label;

    public BaseLabel(String str) {
        this.label = str;
    }

    public String getLabel() {
        return this.label;
    }
}
