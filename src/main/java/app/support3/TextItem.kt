/*
 * Holds one string; as a plain class, it compares by identity.
 */
package app.support3


class TextItem(val text: String)
