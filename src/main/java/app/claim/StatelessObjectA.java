/*
 * Single shared StatelessObjectA instance, created once when the class initializes.
 */
package app.claim;

public final class StatelessObjectA extends ObjectBase {
	public static final StatelessObjectA instance = new StatelessObjectA();
}
