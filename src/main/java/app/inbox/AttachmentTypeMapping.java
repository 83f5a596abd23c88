/*
 * Maps each AttachmentType ordinal to a switch case number: PDF gives 1, EMAIL gives 2, and NONE
 * stays 0.
 */
package app.inbox;

public abstract class AttachmentTypeMapping {

    public static final int[] $SwitchMap$app$inbox$AttachmentType;

    static {
        int[] mapping = new int[AttachmentType.values().length];
        try {
            mapping[AttachmentType.PDF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$inbox$AttachmentType = mapping;
    }

}
