package app.claims.preview2;

/**
 * Wraps the two icon renderers once as static composable lambdas, which are reused rather than
 * recreated.
 */
public abstract class ActionIconLambdas {
    public static final l0.a_2 deleteIconLambda = new l0.a_2(ActionIconRenderer.deleteIcon, false, -481996249);

    public static final l0.a_2 editIconLambda = new l0.a_2(ActionIconRenderer.editIcon, false, 2047754526);

}
