package app.flow;

/**
 * An action run by reference: ActionRunner kinds 12, 15 and 18 (its one caller) call perform.
 */
public interface ActionTarget {
    void perform();
}
