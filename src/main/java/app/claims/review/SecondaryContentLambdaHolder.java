/*
 * Holds ComposableLambda wrappers for sections seven to ten and for the loading indicator, each
 * created once at class initialization with its own int key and false as the tracked argument.
 * None of these keys repeats one in ContentLambdaHolder.
 */
package app.claims.review;

public abstract class SecondaryContentLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda seventhSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(320442330, false, BankAccountComposables.seventhSectionContent);
    /**
     * The only wrapper in either holder built from LoadingIndicatorContent.INSTANCE instead of a
     * BankAccountComposables instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingIndicator = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1951432350, false, LoadingIndicatorContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda eighthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1404774817, false, BankAccountComposables.eighthSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda ninthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1725908521, false, BankAccountComposables.ninthSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda tenthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-336230583, false, BankAccountComposables.tenthSectionContent);
}
