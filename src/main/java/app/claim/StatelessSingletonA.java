/*
 * Single shared StatelessSingletonA instance, created once at class initialization.
 */
package app.claim;

public final class StatelessSingletonA extends SingletonBase {
	public static final StatelessSingletonA instance = new StatelessSingletonA();
}
