/*
 * Two shared ActionBase instances, DEFAULT and ALTERNATE, with no state of their own.
 */
package app.claim;

public final class ActionSingleton extends ActionBase {
    public static final ActionSingleton DEFAULT = new ActionSingleton();
    public static final ActionSingleton ALTERNATE = new ActionSingleton();
}
