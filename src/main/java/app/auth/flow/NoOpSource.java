package app.auth.flow;

/**
 * Single shared instance with no members beyond ClickListener.
 */
public final class NoOpSource extends ClickListener {
    public static final NoOpSource noOpInstance = new NoOpSource();
}
