package io.sentry.hints;

/**
 * The app's own class that the shrinker moved into this package: the application component
 * takes two of them as modules, each told apart by its kind.
 */
public final class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
