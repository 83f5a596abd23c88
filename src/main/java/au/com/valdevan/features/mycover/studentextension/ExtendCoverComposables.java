package au.com.valdevan.features.mycover.studentextension;

public abstract class ExtendCoverComposables {
    /**
     * Built once at class load, with one wrapper per ExtendCoverTextContent variant and its own
     * fixed int argument.
     */
    public static final l0.a_2 firstComposable;
    public static final l0.a_2 secondComposable;
    public static final l0.a_2 thirdComposable;

    static {
        ExtendCoverTextContent primary = ExtendCoverTextContent.primaryContent;
        firstComposable = new l0.a_2(primary, false, -1095353105);
        ExtendCoverTextContent secondary = ExtendCoverTextContent.secondaryContent;
        secondComposable = new l0.a_2(secondary, false, 154224856);
        ExtendCoverTextContent tertiary = ExtendCoverTextContent.tertiaryContent;
        thirdComposable = new l0.a_2(tertiary, false, 385893367);
    }
}
