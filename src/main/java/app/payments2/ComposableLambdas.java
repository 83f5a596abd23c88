package app.payments2;

public abstract class ComposableLambdas {
    public static final l0.a_2 headerComposable;
    public static final l0.a_2 bodyComposable;

    static {
        // Created once at class load and shared by every caller, each wrapper with its own fixed
        // integer.
        headerComposable = new l0.a_2(ComposableLambdaHolder.headerLambda, false, 1948375801);
        bodyComposable = new l0.a_2(ComposableLambdaHolder.bodyLambda, false, -2048359942);
    }
}
