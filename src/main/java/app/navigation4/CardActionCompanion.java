/*
 * An empty companion holder that declares no members, so it adds no behaviour.
 */
package app.navigation4;

public final class CardActionCompanion {
}
