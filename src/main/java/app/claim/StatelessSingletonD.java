/*
 * Single shared StatelessSingletonD instance, created once at class initialization.
 */
package app.claim;

public final class StatelessSingletonD extends SingletonBase {
	public static final StatelessSingletonD instance = new StatelessSingletonD();
}
