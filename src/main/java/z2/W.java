/*
 * Holds three fixed int arrays, of five, one and one entries.
 */
package z2;

public abstract class W {
    public static final int[] a = {16842755, 2130968578, 2130968978, 2130968979, 2130969818};
    public static final int[] b = {2130969529};
    public static final int[] c = {2130969175};
}
