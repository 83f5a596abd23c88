/*
 * Single shared StatelessSingletonE instance, created once at class initialization.
 */
package app.claim;

public final class StatelessSingletonE extends SingletonBase {
	public static final StatelessSingletonE instance = new StatelessSingletonE();
}
