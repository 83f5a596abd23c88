package app.inject;

/**
 * LockType's companion object.
 */
public final class LockTypeCompanion {
}
