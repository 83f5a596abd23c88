/*
 * Single shared StatelessObjectB instance, created once when the class initializes.
 */
package app.claim;

public final class StatelessObjectB extends ObjectBase {
	public static final StatelessObjectB instance = new StatelessObjectB();
}
