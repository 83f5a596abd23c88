package app.state;

/**
 * A failure state that carries an optional message.
 */
public abstract class NamedState extends Exception {

    public NamedState(String message) {
        super(message);
    }
}
