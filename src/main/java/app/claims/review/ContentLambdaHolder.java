/*
 * Wraps the first six BankAccountComposables instances, indices 0 to 5, in ComposableLambda
 * objects. These are created once when the class initializes, so every caller shares the same
 * instance for each section.
 */
package app.claims.review;

/**
 * Pairs sections 0 to 5 with their own fixed int in an androidx.compose.runtime.internal.ComposableLambda. No two holders here share an int.
 */
public abstract class ContentLambdaHolder {
    /**
     * The false is passed as the tracked argument of composableLambdaInstance; the int key comes
     * first, and none of these keys repeats one in SecondaryContentLambdaHolder either.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda firstSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-788184106, false, BankAccountComposables.firstSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda secondSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1084226891, false, BankAccountComposables.secondSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda thirdSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2140455094, false, BankAccountComposables.thirdSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda fourthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(590904075, false, BankAccountComposables.fourthSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda fifthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1387853171, false, BankAccountComposables.fifthSectionContent);
    public static final androidx.compose.runtime.internal.ComposableLambda sixthSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1998996724, false, BankAccountComposables.sixthSectionContent);
}
