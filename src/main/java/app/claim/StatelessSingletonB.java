/*
 * Single shared StatelessSingletonB instance, created once at class initialization.
 */
package app.claim;

public final class StatelessSingletonB extends SingletonBase {
	public static final StatelessSingletonB instance = new StatelessSingletonB();
}
