package app.ui.cards2;

/**
 * One shared l0.a_2, built once when the class loads.
 */
public abstract class SingleLambdaHolder {
    public static final l0.a_2 lambda;

    static {
        lambda = new l0.a_2(DirectDebitErrorType.singleContent, false, 809760678);
    }
}
