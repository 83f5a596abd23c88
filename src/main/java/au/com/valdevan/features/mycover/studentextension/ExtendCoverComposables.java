/*
 * Holds three shared composable lambdas that are created once when the class loads. Each wraps one
 * of ExtendCoverTextContent's singleton variants (primary, secondary, tertiary) and gets its own
 * integer key, with tracking turned off.
 */
package au.com.valdevan.features.mycover.studentextension;

public abstract class ExtendCoverComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda firstComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda secondComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdComposable;

    static {
        // The static fields are final and set only here, so every caller shares these three
        // instances.
        ExtendCoverTextContent primary = ExtendCoverTextContent.primaryContent;
        firstComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1095353105, false, primary);
        ExtendCoverTextContent secondary = ExtendCoverTextContent.secondaryContent;
        secondComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(154224856, false, secondary);
        ExtendCoverTextContent tertiary = ExtendCoverTextContent.tertiaryContent;
        thirdComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(385893367, false, tertiary);
    }
}
