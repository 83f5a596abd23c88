package app.ui.callbacks;

/**
 * One holder per ScreenLambdas singleton, with the same index. Lambdas 1, 2, 6 and 8 therefore
 * produce the same text.
 */
public abstract class ComposableLambdas {
    /**
     * Each holder takes its own fixed integer key. Keep the key with its lambda when reordering.
     */
    public static final l0.a_2 lambda0 = new l0.a_2(ScreenLambdas.INSTANCE_0, false, 17583404);
    public static final l0.a_2 lambda1 = new l0.a_2(ScreenLambdas.INSTANCE_1, false, -602025550);
    public static final l0.a_2 lambda2 = new l0.a_2(ScreenLambdas.INSTANCE_2, false, -867798215);
    public static final l0.a_2 lambda3 = new l0.a_2(ScreenLambdas.INSTANCE_3, false, 1142551907);
    public static final l0.a_2 lambda4 = new l0.a_2(ScreenLambdas.INSTANCE_4, false, 694340656);
    public static final l0.a_2 lambda5 = new l0.a_2(ScreenLambdas.INSTANCE_5, false, 494368804);
    public static final l0.a_2 lambda6 = new l0.a_2(ScreenLambdas.INSTANCE_6, false, 46157553);
    public static final l0.a_2 lambda7 = new l0.a_2(ScreenLambdas.INSTANCE_7, false, 133086018);
    public static final l0.a_2 lambda8 = new l0.a_2(ScreenLambdas.INSTANCE_8, false, -1855229745);
    public static final l0.a_2 lambda9 = new l0.a_2(ScreenLambdas.INSTANCE_9, false, -153814299);
}
