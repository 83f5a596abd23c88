/*
 * Single shared StatelessObjectC instance, created once when the class initializes.
 */
package app.claim;

public final class StatelessObjectC extends ObjectBase {
	public static final StatelessObjectC instance = new StatelessObjectC();
}
