package overlay;

/**
 * Something shown that can be dismissed: ActionRunner kind 7 (its one caller) calls dismiss by reference.
 */
public interface Dismissible {
    void dismiss();
}
