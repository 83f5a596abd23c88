/*
 * Holds ten Compose lambda instances, created once when the class loads and shared by every caller
 * rather than allocated per use. Each one wraps the ScreenLambdas singleton with the same index.
 */
package app.ui.callbacks;

public abstract class ComposableLambdas {
    /**
     * lambdaN wraps ScreenLambdas.INSTANCE_N. The integer is the key passed to
     * composableLambdaInstance and false is its tracked flag; each field has its own key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda0 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(17583404, false, ScreenLambdas.INSTANCE_0);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-602025550, false, ScreenLambdas.INSTANCE_1);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-867798215, false, ScreenLambdas.INSTANCE_2);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1142551907, false, ScreenLambdas.INSTANCE_3);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(694340656, false, ScreenLambdas.INSTANCE_4);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(494368804, false, ScreenLambdas.INSTANCE_5);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(46157553, false, ScreenLambdas.INSTANCE_6);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(133086018, false, ScreenLambdas.INSTANCE_7);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1855229745, false, ScreenLambdas.INSTANCE_8);
    /**
     * Reading ScreenLambdas.INSTANCE_n first initializes ScreenLambdas, so its singletons exist
     * before these fields store them, as Java class initialization requires.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-153814299, false, ScreenLambdas.INSTANCE_9);
}
