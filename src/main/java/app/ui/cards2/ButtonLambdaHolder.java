package app.ui.cards2;

public abstract class ButtonLambdaHolder {
    public static final l0.a_2 lambda;

    static {
        lambda = new l0.a_2(DirectDebitErrorType.buttonContent, false, 759954714);
    }
}
