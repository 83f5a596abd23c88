package app.resources3;

/**
 * Attribute resource ids of a styleable.
 */
public abstract class ResourceIds {

    /**
     * Holds exactly one attribute id, so index 0 addresses that attribute.
     */
    public static final int[] resourceIds = {
            0x7f0401d3,
    };
}
