/*
 * An empty implementation of kd.n_2 with no fields or methods.
 */
package app.inbox;

public final class EmptyDependency implements kd.n_2 {}
