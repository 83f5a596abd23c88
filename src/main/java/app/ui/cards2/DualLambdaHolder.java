package app.ui.cards2;

/**
 * Both l0.a_2 instances are built once at class load, and firstLambda is exposed.
 */
public abstract class DualLambdaHolder {
    public static final l0.a_2 firstLambda;

    static {
        firstLambda = new l0.a_2(BoxContentLambdaKind.dualFirstContent, false, -1242739524);
        new l0.a_2(DirectDebitErrorType.dualSecondContent, false, -1733639665);
    }
}
