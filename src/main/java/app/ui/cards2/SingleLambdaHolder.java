package app.ui.cards2;

/**
 * One shared androidx.compose.runtime.internal.ComposableLambda, built once when the class loads.
 */
public abstract class SingleLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(809760678, false, DirectDebitErrorType.singleContent);
    }
}
