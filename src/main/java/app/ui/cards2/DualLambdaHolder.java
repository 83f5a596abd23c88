package app.ui.cards2;

/**
 * Both androidx.compose.runtime.internal.ComposableLambda instances are built once at class load, and firstLambda is exposed.
 */
public abstract class DualLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;

    static {
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1242739524, false, BoxContentLambdaKind.dualFirstContent);
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1733639665, false, DirectDebitErrorType.dualSecondContent);
    }
}
