/*
 * Empty abstract base shared by the StatelessSingleton types; it declares no members.
 */
package app.claim;

public abstract class SingletonBase {
}
