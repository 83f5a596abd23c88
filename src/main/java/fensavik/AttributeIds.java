/*
 * Holds five static id arrays, each in ascending order; in a styled-attribute lookup a value's
 * index is its id's position here, so reordering or inserting ids shifts every later index.
 */
package fensavik;

// Attribute id arrays used for styled attribute lookups.
public abstract class AttributeIds {
    public static final int[] primaryAttrs = {
        16842960,
        2130968995,
        2130969062,
        2130969076,
        2130969281,
        2130969591,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
        2130969649
    };

    public static final int[] toolbarAttrs = {
        16842755,
        16843245,
        2130968645,
        2130969540
    };

    public static final int[] buttonAttrs = {
        16844014,
        2130968578,
        2130969469,
        2130970005
    };

    public static final int[] iconAttrs = {
        2130969739
    };

    public static final int[] listAttrs = {
        16842753,
        16842960,
        2130969655
    };

}
