/*
 * Holds one shared ComposableLambda per composable body, each created once when the class
 * initialises and then read through its static fields. Eighteen fields wrap the
 * MemberDetailComposables instance of the same name, and animatedHeader wraps
 * AnimatedHeaderContent.INSTANCE. Every wrapper gets the flag false and its own int constant, and
 * no constant repeats here. The class is abstract and has only static members, so it is used only
 * through these fields.
 */
package app.editmember;

import composable.ComposableLambda;

/**
 * Cached composable lambdas.
 */
public abstract class ComposableLambdaCache {

    public static final ComposableLambda animatedHeader;
    public static final ComposableLambda emailLabel;
    public static final ComposableLambda changeTitleLabel;
    public static final ComposableLambda contactDetailsTitle;
    public static final ComposableLambda contactDetailsSubtitle;
    public static final ComposableLambda contactAddressSubtitle;
    public static final ComposableLambda detailsHeader;
    public static final ComposableLambda confirmAddressLabel;
    public static final ComposableLambda suburbLostStateIcon;
    public static final ComposableLambda fundDetailsSuccessText;
    public static final ComposableLambda changeTitleText;
    public static final ComposableLambda genericErrorIcon;
    public static final ComposableLambda componentContent;
    public static final ComposableLambda updateErrorTitle;
    public static final ComposableLambda componentContent2;
    public static final ComposableLambda updateErrorTitle2;
    public static final ComposableLambda missingErrorTitle;
    public static final ComposableLambda invalidErrorTitle;
    public static final ComposableLambda contactAddressLabel;

    static {
        // Reading any MemberDetailComposables field below first initialises that class, so each
        // instance passed in is already built and non-null.
        animatedHeader = new ComposableLambda(AnimatedHeaderContent.INSTANCE, false, 545383948);
        // Fields here are not in MemberDetailComposables index order; pairing is by name, so
        // emailLabel wraps the instance whose invoke runs index 10.
        emailLabel = new ComposableLambda(MemberDetailComposables.emailLabel, false, 1993587273);
        changeTitleLabel = new ComposableLambda(MemberDetailComposables.changeTitleLabel, false, -1130360932);
        contactDetailsTitle = new ComposableLambda(MemberDetailComposables.contactDetailsTitle, false, 1822937650);
        contactDetailsSubtitle = new ComposableLambda(MemberDetailComposables.contactDetailsSubtitle, false, 1890852549);
        contactAddressSubtitle = new ComposableLambda(MemberDetailComposables.contactAddressSubtitle, false, -695293871);
        detailsHeader = new ComposableLambda(MemberDetailComposables.detailsHeader, false, -627378972);
        confirmAddressLabel = new ComposableLambda(MemberDetailComposables.confirmAddressLabel, false, 1081441904);
        // suburbLostStateIcon wraps index 17, which MemberDetailComposables serves from its
        // default branch rather than a numbered case.
        suburbLostStateIcon = new ComposableLambda(MemberDetailComposables.suburbLostStateIcon, false, 1011066000);
        fundDetailsSuccessText = new ComposableLambda(MemberDetailComposables.fundDetailsSuccessText, false, -251110070);
        changeTitleText = new ComposableLambda(MemberDetailComposables.changeTitleText, false, -1095780932);
        genericErrorIcon = new ComposableLambda(MemberDetailComposables.genericErrorIcon, false, 1194272049);
        // componentContent and componentContent2 wrap indexes 3 and 5, whose bodies are identical,
        // yet each keeps its own wrapper and constant.
        componentContent = new ComposableLambda(MemberDetailComposables.componentContent, false, -1802502613);
        updateErrorTitle = new ComposableLambda(MemberDetailComposables.updateErrorTitle, false, 5771146);
        componentContent2 = new ComposableLambda(MemberDetailComposables.componentContent2, false, 1372154402);
        updateErrorTitle2 = new ComposableLambda(MemberDetailComposables.updateErrorTitle2, false, -338518079);
        missingErrorTitle = new ComposableLambda(MemberDetailComposables.missingErrorTitle, false, 1961401027);
        invalidErrorTitle = new ComposableLambda(MemberDetailComposables.invalidErrorTitle, false, -991492358);
        contactAddressLabel = new ComposableLambda(MemberDetailComposables.contactAddressLabel, false, 464617972);
    }
}
