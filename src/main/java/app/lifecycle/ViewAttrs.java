/*
 * Fixed styleable attribute id arrays, each read by index when styled attributes are obtained.
 */
package app.lifecycle;

public abstract class ViewAttrs {
    public static final int[] borderAttrs = {
        16842755
    };
    public static final int[] fillAttrs = {
        16842755
    };
    public static final int[] colorAttrs = {
        2130968986
    };
}
