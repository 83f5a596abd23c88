/*
 * Mutable holder of a single boolean field, false by default.
 */
package z2;

public final class V {
    public boolean a;
}
