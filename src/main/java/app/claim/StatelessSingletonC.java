/*
 * Single shared StatelessSingletonC instance, created once at class initialization.
 */
package app.claim;

public final class StatelessSingletonC extends SingletonBase {
	public static final StatelessSingletonC instance = new StatelessSingletonC();
}
