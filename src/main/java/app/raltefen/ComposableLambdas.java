/*
 * Holds four shared Compose lambda instances, each wrapping one content body from
 * ComposableItemContent or StaticContentLambda under its own fixed integer key. They are static
 * finals, so every screen that uses them gets the same instances, created once at class load.
 */
package app.raltefen;

public abstract class ComposableLambdas {
    /**
     * The first argument is the group key for this lambda, and false marks it as not tracked.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda pageLambdaA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(420430697, false, ComposableItemContent.paddedItem);
    public static final androidx.compose.runtime.internal.ComposableLambda pageLambdaB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2022907260, false, ComposableItemContent.plainItem);
    public static final androidx.compose.runtime.internal.ComposableLambda pageLambdaC = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-767244705, false, StaticContentLambda.textLambda);
    public static final androidx.compose.runtime.internal.ComposableLambda pageLambdaD = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(225640932, false, StaticContentLambda.iconLambda);
}
