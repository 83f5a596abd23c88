/*
 * Three fixed int arrays of 3, 13 and 3 entries; any code that reads them by position depends on
 * this order.
 */
package app.di;

public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130968705, 2130969920, 2130969978};
    public static final int[] extendedAttrs = {2130969110, 2130969111, 2130969112, 2130969113, 2130969693, 2130969869, 2130969870,
            2130969871, 2130969886, 2130969937, 2130969938, 2130969939, 2130969940};
    public static final int[] accentAttrs = {2130969190, 2130969392, 2130969620};
}
