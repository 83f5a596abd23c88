package app.ui.cards2;

/**
 * Holds two shared l0.a_2 instances, created once at class load.
 */
public abstract class ContentLambdas {
    public static final l0.a_2 primaryLambda;
    public static final l0.a_2 secondaryLambda;

    static {
        primaryLambda = new l0.a_2(DirectDebitErrorType.primaryContent, false, -491653466);
        secondaryLambda = new l0.a_2(DirectDebitErrorType.secondaryContent, false, 1438944997);
    }
}
