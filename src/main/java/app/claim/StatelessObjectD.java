/*
 * Single shared StatelessObjectD instance, created once when the class initializes.
 */
package app.claim;

public final class StatelessObjectD extends ObjectBase {
	public static final StatelessObjectD instance = new StatelessObjectD();
}
