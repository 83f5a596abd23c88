/*
 * Wraps the delete and edit icon renderers in two static composable lambdas. Each is created once
 * with a fixed key and tracking set to false, so all callers share the same two instances.
 */
package app.claims.preview2;

public abstract class ActionIconLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda deleteIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-481996249, false, ActionIconRenderer.deleteIcon);

    public static final androidx.compose.runtime.internal.ComposableLambda editIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2047754526, false, ActionIconRenderer.editIcon);

}
